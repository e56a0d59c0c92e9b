/*
 * Groups six mutable string fields, each with a default, so the object can be built with no
 * arguments.
 */
package tw.com.ixralor.model.data.requestParameter

data class SendPhoneVerCodeData(
    var mID: String = "",
    var loginKey: String = "",
    var sendApi: String = "",
    var mobile: String = "",
    var deviceID: String = "",
    var email: String = ""
)
