package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so EducationData() gives id 0 and empty strings.
 */
data class EducationData(
    @b_2("id") val id: Int = 0,
    @b_2("status") val status: String = "",
    @b_2("school") val school: String = "",
    @b_2("department") val department: String = "",
    @b_2("during") val during: String = "",
    @b_2("warning_title") val warningTitle: String = "",
    @b_2("warning_text") val warningText: String = ""
)
