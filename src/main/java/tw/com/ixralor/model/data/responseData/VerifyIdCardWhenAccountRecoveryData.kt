package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both flags default to false, so a no-arg instance signals neither failure nor maintenance.
 */
data class VerifyIdCardWhenAccountRecoveryData(
    @b_2("is_failed")
    val isFailed: Boolean = false,
    @b_2("is_maintaining")
    val isMaintaining: Boolean = false
)
