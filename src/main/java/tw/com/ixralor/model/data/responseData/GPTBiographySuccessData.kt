/*
 * Holds a biography with its record id and resume name, plus flags for an existing biography and
 * whether the restart button is enabled.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GPTBiographySuccessData(
    @SerializedName("biography")
    val biography: String = "",
    @SerializedName("record_id")
    val recordId: Int = 0,
    @SerializedName("resume_name")
    val resumeName: String = "",
    @SerializedName("already_have_biography")
    val alreadyHaveBiography: Boolean = false,
    @SerializedName("is_restart_button_enable")
    val isRestartButtonEn1able: Boolean = false,
)
