/*
 * Holds the verify-code message text returned with a sign-in verification reply.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckVerifyCodeWhenSignInMessages(
    @SerializedName("verify_code")
    var verifyCode: String = ""
)
