/*
 * Only account has a default; mobile, verifyCode, idNumber and from must be passed on
 * construction.
 */
package tw.com.ixralor.model.data.requestParameter

data class CheckVerifyCodeWhenImportChickptResumeData(
    var account: String = "",
    var mobile: String,
    var verifyCode: String,
    var idNumber: String,
    var from: String
)
