package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * No field has a default, so both must always be supplied.
 */
data class FinishUpdateResumeMissionResponse(
    @b_2("is_login")
    val isLogin: Boolean,
    @b_2("data")
    val data: FinishUpdateResumeMissionResponseData,
)
