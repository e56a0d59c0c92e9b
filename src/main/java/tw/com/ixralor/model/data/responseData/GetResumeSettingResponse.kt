package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * With no arguments, isLogin is false and data is a default-built GetResumeSettingResponseData.
 */
data class GetResumeSettingResponse(
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("data")
    val data: GetResumeSettingResponseData = GetResumeSettingResponseData(),
)
