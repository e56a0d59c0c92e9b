/*
 * Collects a problem report's member, device and app details together with contact data and
 * message content.
 */
package tw.com.ixralor.model.data.requestParameter

/**
 * Every field is a mutable string defaulting to empty except os_type, which starts as android
 * unless a caller passes another value.
 */
data class ProblemReportData (
    var m_id: String = "",
    var registration_id: String = "",
    var os_type: String = "android", // 預設值為android
    var login_key: String = "",
    var device_id: String = "",
    var device_model: String = "",
    var device_version: String = "",
    var app_version: String = "",
    var contact_data: String = "",
    var content: String = "",
)
