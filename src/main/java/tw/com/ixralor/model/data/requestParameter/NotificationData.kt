/*
 * Groups member, login and device identifiers as mutable strings defaulting to empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class NotificationData (
    var mId: String = "",
    var osType: String = "",
    var loginKey: String = "",
    var deviceId: String = "",
)
