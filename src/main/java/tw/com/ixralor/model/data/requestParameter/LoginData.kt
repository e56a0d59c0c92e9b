package tw.com.ixralor.model.data.requestParameter

/**
 * 登入參數
 */
data class LoginData(
    var registration_id: String = "",
    var osType: String = "android", //作業系統類型
    var deviceId: String = "", //裝置編號(Unique Device ID)
    var IMEI: String = "", //IMEI Serial Number
    var brocastId: String = "",
    var deviceModel: String = "", //裝置名稱
    var osVersion: String = "", //裝置版本
    var appVersionName: String = "", //版本名稱
    var appVersionCode: String = "",
    var account: String = "", // 帳號
    var password: String = "", // 密碼
    var mId: String = ""
)
