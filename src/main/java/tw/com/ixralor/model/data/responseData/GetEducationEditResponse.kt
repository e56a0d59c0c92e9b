package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 儲存api返回的資料
 * @param data APi返回的data
 */
data class GetEducationEditResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,
    @JsonFieldName("data")
    val data: GetEducationEditResponseData = GetEducationEditResponseData()
)
