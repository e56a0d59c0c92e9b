package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults give isLogin false and empty strings; statusCode is a String.
 */
data class ResumeProfileInfoResponse(
    @b_2(value = "data") val data: ProfileInfoData = ProfileInfoData(),
    @b_2(value = "is_login") val isLogin: Boolean = false,
    @b_2(value = "message") val message: String = "",
    @b_2(value = "status_code") val statusCode: String = "",
)
