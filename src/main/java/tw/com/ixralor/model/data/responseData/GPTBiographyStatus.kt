/*
 * Status payload that Gson fills from snake_case JSON keys; any absent key keeps its empty-string
 * or zero default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GPTBiographyStatus(
	@SerializedName(value = "first_step")
	val firstStep: String = "",
	@SerializedName(value = "resume_id")
	val resumeId: Int = 0,
	@SerializedName(value = "have_new_resume_id")
	val haveNewResumeId: Int = 0
)
