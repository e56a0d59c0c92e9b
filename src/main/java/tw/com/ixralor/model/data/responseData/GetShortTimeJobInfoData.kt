package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field has a default, so GetShortTimeJobInfoData() builds an empty instance, which
 * GetShortTimeJobInfoResult uses as its data default. A default latitude or longitude of 0.0
 * cannot be told apart from a real 0.0 coordinate.
 */
data class GetShortTimeJobInfoData(
	@JsonFieldName("already_apply") val alreadyApply: Boolean = false,
	@JsonFieldName("apply_is_enable") val applyIsEnable: Boolean = false,
	//TODO: nullable 以及單位
	@JsonFieldName("company_id") val companyId: String = "",
	@JsonFieldName("company_name") val companyName: String = "",
	@JsonFieldName("contact_email") val contactEmail: String = "",
	@JsonFieldName("contact_mobile") val contactMobile: String = "",
	@JsonFieldName("contact_name") val contactName: String = "",
	@JsonFieldName("grade") val grade: String = "",
	@JsonFieldName("job_address") val jobAddress: String = "",
	@JsonFieldName("job_category") val jobCategory: String = "",
	@JsonFieldName("job_description") val jobDescription: String = "",
	@JsonFieldName("job_name") val jobName: String = "",
	@JsonFieldName("job_update") val jobUpdate: String = "",
	@JsonFieldName("latitude") val latitude: Double = 0.0,
	@JsonFieldName("longitude") val longitude: Double = 0.0,
	@JsonFieldName("require_people") val requirePeople: String = "",
	@JsonFieldName("salary") val salary: String = "",
	@JsonFieldName("work_period") val workPeriod: String = ""
)
