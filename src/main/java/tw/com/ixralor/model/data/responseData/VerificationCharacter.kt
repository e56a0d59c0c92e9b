package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The answer to the identity check: on success isVerify tells verified from not yet verified;
 * message is shown on success and on failure.
 */
data class VerificationCharacter(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("is_verify")
    val isVerify: Boolean = false,
    @SerializedName("message")
    val message: String = ""
)
