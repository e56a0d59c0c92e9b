package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as CheckVerifyCodeWhenSignInMessages; verifyCode is mutable and starts empty.
 */
data class CheckVerifyCodeWhenSignUpMessages(
    @b_2("verify_code")
    var verifyCode: String = ""
)
