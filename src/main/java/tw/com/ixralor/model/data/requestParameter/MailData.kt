package tw.com.ixralor.model.data.requestParameter

/**
 * 內部信件參數
 */
data class MailData(
        var mId: String = "",
        var osType: String = "",
        var loginKey: String = "",
        var deviceId: String = "",
        var mailId: String = ""

)
