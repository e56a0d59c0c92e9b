package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Neither field has a default, so both must always be supplied at construction.
 */
data class CheckUpdateResumeMissionResponse(
    @b_2("is_login")
    val isLogin: Boolean,
    @b_2("data")
    val data: CheckUpdateResumeMissionResponseData
)
