/*
 * Data class of mutable snake_case string fields in which os_type defaults to android and every
 * other field to empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class FollowData(
	var m_id: String = "",
	var registration_id: String = "",
	var os_type: String = "android",
	var login_key: String = "",
	var device_id: String = "",
	var folder_id: String = "",
	var id: String = ""
)
