package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * verifyCode is mutable and starts empty when no value is given.
 */
data class CheckVerifyCodeWhenSignInMessages(
    @b_2("verify_code")
    var verifyCode: String = ""
)
