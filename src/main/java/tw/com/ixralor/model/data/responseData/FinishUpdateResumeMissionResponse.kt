/*
 * Gson model pairing a login flag with the data of a finished resume-update mission.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class FinishUpdateResumeMissionResponse(
    @SerializedName("is_login")
    val isLogin: Boolean,
    @SerializedName("data")
    val data: FinishUpdateResumeMissionResponseData,
)
