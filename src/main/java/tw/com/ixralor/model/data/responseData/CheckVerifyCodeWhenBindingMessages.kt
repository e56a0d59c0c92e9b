package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the sibling models, verifyCode is a var and can be reassigned.
 */
data class CheckVerifyCodeWhenBindingMessages(@b_2("verify_code") var verifyCode: String = "")
