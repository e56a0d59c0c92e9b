package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * during is kept as a single string, and every property has a default.
 */
data class GetResumeEditIndexResponseExperiencesData(
	@JsonFieldName("id")
	val id: Int = 0,
	@JsonFieldName("job_type")
	val jobType: String = "",
	@JsonFieldName("company")
	val company: String = "",
	@JsonFieldName("job")
	val job: String = "",
	@JsonFieldName("during")
	val during: String = ""
)
