/*
 * Failure and maintenance flags from an ID-card check during account recovery, false when absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class VerifyIdCardWhenAccountRecoveryData(
    @SerializedName("is_failed")
    val isFailed: Boolean = false,
    @SerializedName("is_maintaining")
    val isMaintaining: Boolean = false
)
