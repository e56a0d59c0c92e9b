/*
 * Login and device fields plus interViewID and a status string, all defaulting empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class ChangeInterViewStatusData(
    var mId: String = "",
    var osType: String = "",
    var loginKey: String = "",
    var deviceId: String = "",
    var interViewID: String = "",
    var status: String = ""
)
