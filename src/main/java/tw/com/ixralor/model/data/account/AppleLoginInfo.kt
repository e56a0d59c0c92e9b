/*
 * Carries Apple login fields, each defaulting to an empty string.
 */
package tw.com.ixralor.model.data.account

data class AppleLoginInfo(
    // apple login
    var code: String = "",
    var token: String = "",
    var name: String = "",
    var email: String = ""
)
