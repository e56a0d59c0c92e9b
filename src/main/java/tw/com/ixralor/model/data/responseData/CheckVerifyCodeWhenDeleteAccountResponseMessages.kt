package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * verifyCode is nullable and null by default, unlike the empty-string defaults elsewhere.
 */
data class CheckVerifyCodeWhenDeleteAccountResponseMessages(
    @b_2("verify_code")
    val verifyCode: String? = null,
)
