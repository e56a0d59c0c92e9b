/*
 * Models the messages object of a binding verify-code check.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckVerifyCodeWhenBindingMessages(@SerializedName("verify_code") var verifyCode: String = "")
