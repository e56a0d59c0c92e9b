package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 取得就學經歷參數
 */
data class GetEducationEditIndexResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("data")
    val data: GetEducationEditIndexResponseData = GetEducationEditIndexResponseData()
)
