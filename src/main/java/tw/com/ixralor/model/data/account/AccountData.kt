/*
 * Holds a user's account state in a mutable data class; every field has a default, so
 * AccountData() gives an empty record with isLogin false and osType "android".
 */
package tw.com.ixralor.model.data.account

data class AccountData(
    var account: String = "", // 登入帳號
    var isLogin: Boolean = false, // 是否為登入狀態
    var osType: String = "android",
    var mId: String = "",
    var deviceId: String = "",
    var loginKey: String = "",
    var name: String = "",
    var email: String = "",
    var mobile: String = "",
    var location: String = "",
    var photoUrl: String = "",
    var defaultResumeName: String = "",
    var defaultResumeId: String = "",
    var isRememberMe: Boolean = false, // 是否記住我
    var pushSettings: PushSettingsData = PushSettingsData(),
    var fcmToken: String = ""
)
