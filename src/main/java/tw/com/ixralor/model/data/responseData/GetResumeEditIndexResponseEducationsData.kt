package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every property has a default, which gives a no-argument constructor; id is then 0 and strings
 * are empty.
 */
data class GetResumeEditIndexResponseEducationsData(
	@JsonFieldName("id")
	val id: Int = 0,
	@JsonFieldName("status")
	val status: String = "",
	@JsonFieldName("school")
	val school: String = "",
	@JsonFieldName("department")
	val department: String = "",
	@JsonFieldName("during")
	val during: String = "",
	@JsonFieldName("warning_title")
	val warningTitle: String = "",
	@JsonFieldName("warning_text")
	val warningText: String = ""
)
