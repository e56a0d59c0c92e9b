/*
 * Describes one education entry as parsed from JSON: school, department, period text and status,
 * plus a warning title and warning text.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to 0 or an empty string, so missing keys leave blanks.
 */
data class GetResumeEditIndexResponseEducationsData(
	@SerializedName("id")
	val id: Int = 0,
	@SerializedName("status")
	val status: String = "",
	@SerializedName("school")
	val school: String = "",
	@SerializedName("department")
	val department: String = "",
	@SerializedName("during")
	val during: String = "",
	@SerializedName("warning_title")
	val warningTitle: String = "",
	@SerializedName("warning_text")
	val warningText: String = ""
)
