/*
 * Data class of mutable string fields for an app version check, covering member, login, device and
 * app version values, all empty by default.
 */
package tw.com.ixralor.model.data.requestParameter

data class CheckAppVersionData(
	var mId: String = "",
	var osType: String = "",
	var loginKey: String = "",
	var deviceId: String = "",
	var imei: String = "",
	var brocastId: String = "",
	var deviceModel: String = "",
	var deviceVersion: String = "",
	var appVersion: String = "",
	var appVerionCode: String = ""
)
