package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each _ok flag defaults to false and both counts to 0; the no-argument instance is
 * GPTBiographyStep1Result's default data.
 */
data class GPTBiographyStep1Data(
	@b_2(value = "main_title")
	val mainTitle: String = "",
	@b_2(value = "resume_name")
	val resumeName: String = "",
	@b_2(value = "basic_ok")
	val basicOk: Boolean = false,
	@b_2(value = "education_ok")
	val educationOk: Boolean = false,
	@b_2(value = "experience_ok")
	val experienceOk: Boolean = false,
	@b_2(value = "condition_ok")
	val conditionOk: Boolean = false,
	@b_2(value = "remain_times")
	val remainTimes: Int = 0,
	@b_2(value = "max_times")
	val maxTimes: Int = 0
)
