/*
 * Carries Facebook login fields, each defaulting to an empty string.
 */
package tw.com.ixralor.model.data.account

data class FacebookLoginInfo(
    // facebook login
    var id: String = "",
    var name: String = "",
    var email: String = "",
    var age_range: String = ""
)
