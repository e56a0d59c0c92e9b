/*
 * Holds the verify-code request fields; only account has a default, so mobile and from must be
 * passed.
 */
package tw.com.ixralor.model.data.requestParameter

data class SendChickptVerifyCodeData(
    var account: String = "",
    var mobile: String,
    var from: String
)
