/*
 * Mutable snake_case request fields; os_type alone defaults to android, the others empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class BaseData(
    var m_id: String = "",
    var registration_id: String = "",
    var os_type: String = "android",
    var login_key: String = "",
    var device_id: String = ""
)
