package tw.com.ixralor.model.data.requestParameter

/**
 * Phones and contact time are plain Strings, empty by default, and no format is checked here.
 */
data class SaveResumeContactData(
    var mID: String = "",// MID
    var loginKey: String = "",// 登入用識別
    var action: String = "",// Action
    var email: String = "",// E-Mail
    var phone: String = "",// 行動電話
    var homePhone: String = "",// 住家電話
    var contactTime: String = "",// 聯絡時間
    var diffParam: String = "",
    var deviceID: String = ""// 裝置ID
)
