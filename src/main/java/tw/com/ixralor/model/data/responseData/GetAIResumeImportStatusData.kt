package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field has a default, so a missing key still yields an instance. haveIdNumber falls back to
 * true, not false.
 */
data class GetAIResumeImportStatusData(
    @JsonFieldName ("first_step")
    val firstStep: String = "",
    @JsonFieldName ("remain_times")
    val remainTimes: Int = 0,
    @JsonFieldName ("resume_id")
    val resumeId: Int = 0,
    @JsonFieldName ("have_id_number")
    val haveIdNumber: Boolean = true,
)
