/*
 * Models the messages object of the account-deletion verify-code reply.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * verifyCode is nullable and stays null when not supplied.
 */
data class CheckVerifyCodeWhenDeleteAccountResponseMessages(
    @SerializedName("verify_code")
    val verifyCode: String? = null,
)
