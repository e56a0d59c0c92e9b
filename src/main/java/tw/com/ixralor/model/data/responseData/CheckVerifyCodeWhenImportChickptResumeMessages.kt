package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to empty strings, never null.
 */
data class CheckVerifyCodeWhenImportChickptResumeMessages (
        @b_2("mobile") val mobile: String = "",
        @b_2("verify_code") val verifyCode: String = ""
)
