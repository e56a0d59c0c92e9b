package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Built without arguments, recordId is 0 and both flags are false.
 */
data class GPTBiographySuccessData(
    @JsonFieldName("biography")
    val biography: String = "",
    @JsonFieldName("record_id")
    val recordId: Int = 0,
    @JsonFieldName("resume_name")
    val resumeName: String = "",
    @JsonFieldName("already_have_biography")
    val alreadyHaveBiography: Boolean = false,
    @JsonFieldName("is_restart_button_enable")
    val isRestartButtonEn1able: Boolean = false,
)
