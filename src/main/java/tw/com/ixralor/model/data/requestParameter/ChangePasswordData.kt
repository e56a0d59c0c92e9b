/*
 * Carries the session fields and old, new and confirmation passwords for a password change
 * request.
 */
package tw.com.ixralor.model.data.requestParameter

/**
 * Only os_type has a non-empty default, "android"; all other fields start empty.
 */
data class ChangePasswordData(
    var m_id: String =  "",
    var registration_id: String = "",
    var os_type: String = "android",
    var login_key: String = "",
    var device_id: String = "",
    var old_password: String = "",
    var new_password: String = "",
    var confirm_password: String = "",
)
