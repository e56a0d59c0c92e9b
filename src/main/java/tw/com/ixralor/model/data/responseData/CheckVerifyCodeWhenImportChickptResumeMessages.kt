/*
 * Models the messages object for the resume-import verify-code check.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to an empty string when their key is missing.
 */
data class CheckVerifyCodeWhenImportChickptResumeMessages (
        @SerializedName("mobile") val mobile: String = "",
        @SerializedName("verify_code") val verifyCode: String = ""
)
