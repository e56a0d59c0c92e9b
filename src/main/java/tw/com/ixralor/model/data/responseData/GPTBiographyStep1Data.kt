/*
 * Step-one payload: a title, a resume name, four completion flags for resume sections, and a
 * remaining and a maximum count.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and Gson keeps these
 * defaults (false and zero) for keys missing from the JSON.
 */
data class GPTBiographyStep1Data(
	@SerializedName(value = "main_title")
	val mainTitle: String = "",
	@SerializedName(value = "resume_name")
	val resumeName: String = "",
	@SerializedName(value = "basic_ok")
	val basicOk: Boolean = false,
	@SerializedName(value = "education_ok")
	val educationOk: Boolean = false,
	@SerializedName(value = "experience_ok")
	val experienceOk: Boolean = false,
	@SerializedName(value = "condition_ok")
	val conditionOk: Boolean = false,
	@SerializedName(value = "remain_times")
	val remainTimes: Int = 0,
	@SerializedName(value = "max_times")
	val maxTimes: Int = 0
)
