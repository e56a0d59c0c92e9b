package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so GPTBiographyStatus() builds the empty status used as a default
 * elsewhere.
 */
data class GPTBiographyStatus(
	@b_2(value = "first_step")
	val firstStep: String = "",
	@b_2(value = "resume_id")
	val resumeId: Int = 0,
	@b_2(value = "have_new_resume_id")
	val haveNewResumeId: Int = 0
)
