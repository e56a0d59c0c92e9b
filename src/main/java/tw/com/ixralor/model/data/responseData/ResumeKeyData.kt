package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both can-use flags default to false, so a no-argument instance marks famiport and ibon unusable
 * and has a blank check key.
 */
data class ResumeKeyData(
    @b_2("famiport_alert_content")
    val famiportAlertContent: String = "",
    @b_2("famiport_alert_title")
    val famiportAlertTitle: String = "",
    @b_2("famiport_can_use")
    val famiportCanUse: Boolean = false,
    @b_2("ibon_alert_content")
    val ibonAlertContent: String = "",
    @b_2("ibon_alert_title")
    val ibonAlertTitle: String = "",
    @b_2("ibon_can_use")
    val ibonCanUse: Boolean = false,
    @b_2("resume_check_key")
    val resumeCheckKey: String = "",
)
