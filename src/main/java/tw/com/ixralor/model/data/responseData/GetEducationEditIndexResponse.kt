package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 取得就學經歷參數
 */
data class GetEducationEditIndexResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("data")
    val data: GetEducationEditIndexResponseData = GetEducationEditIndexResponseData()
)
