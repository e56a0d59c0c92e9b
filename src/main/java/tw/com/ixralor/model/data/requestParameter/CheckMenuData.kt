/*
 * Data class for a menu check whose os_type defaults to android and app_version to 1.
 */
package tw.com.ixralor.model.data.requestParameter

data class CheckMenuData(
	var registration_id: String = "",
	var os_type: String = "android",
	var device_id: String = "",
	var app_version: String = "1"
)
