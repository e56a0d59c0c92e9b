/*
 * Payload carrying a resume check key plus, for each of famiport and ibon, a usability flag with
 * an alert title and content.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an absent key leaves an empty string or a false flag.
 */
data class ResumeKeyData(
    @SerializedName("famiport_alert_content")
    val famiportAlertContent: String = "",
    @SerializedName("famiport_alert_title")
    val famiportAlertTitle: String = "",
    @SerializedName("famiport_can_use")
    val famiportCanUse: Boolean = false,
    @SerializedName("ibon_alert_content")
    val ibonAlertContent: String = "",
    @SerializedName("ibon_alert_title")
    val ibonAlertTitle: String = "",
    @SerializedName("ibon_can_use")
    val ibonCanUse: Boolean = false,
    @SerializedName("resume_check_key")
    val resumeCheckKey: String = "",
)
