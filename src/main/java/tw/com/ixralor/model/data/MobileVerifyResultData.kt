/*
 * Mobile verification result holder; only code lacks a default, so callers must supply it.
 */
package tw.com.ixralor.model.data

data class MobileVerifyResultData(
    var mID :String = "",
    var deviceID  :String = "",
    var loginKey  :String = "",
    var mobile  :String = "",
    var code  :String
)
