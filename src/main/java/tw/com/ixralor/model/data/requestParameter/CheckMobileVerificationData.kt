/*
 * Plain class with four mutable strings defaulting to empty, so instances compare by identity.
 */
package tw.com.ixralor.model.data.requestParameter

class CheckMobileVerificationData(
    var m_id: String = "",
    var account: String = "",
    var verifyCode: String = "",
    var from: String = ""
)
