/*
 * Pairs the resume setting payload with the is_login flag from one Gson-parsed JSON response.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeSettingResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("data")
    val data: GetResumeSettingResponseData = GetResumeSettingResponseData(),
)
