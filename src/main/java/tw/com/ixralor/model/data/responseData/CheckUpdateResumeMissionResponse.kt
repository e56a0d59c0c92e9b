/*
 * Gson envelope that pairs a login flag with the resume-mission tip data. Neither field has a
 * default value.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckUpdateResumeMissionResponse(
    @SerializedName("is_login")
    val isLogin: Boolean,
    @SerializedName("data")
    val data: CheckUpdateResumeMissionResponseData
)
