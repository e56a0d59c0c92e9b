/*
 * Holds the details of one short-time job as Gson parses them from a JSON object, with each
 * property bound to its snake_case key by @SerializedName. Every parameter has a default, so
 * Kotlin gives the class a no-argument constructor, and any key missing from the JSON leaves an
 * empty string, false or 0.0 in place.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * requirePeople and salary are kept as strings, so callers must parse them. Latitude and longitude
 * read 0.0 when their keys are missing.
 */
data class GetShortTimeJobInfoData(
	@SerializedName("already_apply") val alreadyApply: Boolean = false,
	@SerializedName("apply_is_enable") val applyIsEnable: Boolean = false,
	//TODO: nullable 以及單位
	@SerializedName("company_id") val companyId: String = "",
	@SerializedName("company_name") val companyName: String = "",
	@SerializedName("contact_email") val contactEmail: String = "",
	@SerializedName("contact_mobile") val contactMobile: String = "",
	@SerializedName("contact_name") val contactName: String = "",
	@SerializedName("grade") val grade: String = "",
	@SerializedName("job_address") val jobAddress: String = "",
	@SerializedName("job_category") val jobCategory: String = "",
	@SerializedName("job_description") val jobDescription: String = "",
	@SerializedName("job_name") val jobName: String = "",
	@SerializedName("job_update") val jobUpdate: String = "",
	@SerializedName("latitude") val latitude: Double = 0.0,
	@SerializedName("longitude") val longitude: Double = 0.0,
	@SerializedName("require_people") val requirePeople: String = "",
	@SerializedName("salary") val salary: String = "",
	@SerializedName("work_period") val workPeriod: String = ""
)
