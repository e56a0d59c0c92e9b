/*
 * Mutable push-setting request fields; every default is an empty string except os_type ("android")
 * and isCheck (false).
 */
package tw.com.ixralor.model.data.requestParameter

data class PushChangeData(
    var m_id: String = "", // 使用者會員ID
    var registration_id: String = "",
    var os_type: String = "android",
    var login_key: String = "", // 登入金鑰
    var device_id: String = "", //裝置ID
    var push_token: String = "", //push token
    var push_type: String = "", //推播類型
    var isCheck: Boolean = false,
    var push_status: String = "" //推播狀態
)
