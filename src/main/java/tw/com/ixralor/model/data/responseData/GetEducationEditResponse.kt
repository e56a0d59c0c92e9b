package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 儲存api返回的資料
 * @param data APi返回的data
 */
data class GetEducationEditResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("data")
    val data: GetEducationEditResponseData = GetEducationEditResponseData()
)
