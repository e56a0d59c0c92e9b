/*
 * Maps the snake_case JSON of an AI resume import status into typed fields via Gson.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep their defaults; haveIdNumber alone defaults to true.
 */
data class GetAIResumeImportStatusData(
    @SerializedName ("first_step")
    val firstStep: String = "",
    @SerializedName ("remain_times")
    val remainTimes: Int = 0,
    @SerializedName ("resume_id")
    val resumeId: Int = 0,
    @SerializedName ("have_id_number")
    val haveIdNumber: Boolean = true,
)
