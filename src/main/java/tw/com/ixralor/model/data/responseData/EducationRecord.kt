package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both department and departmentName are kept; each defaults to an empty string on its own.
 */
data class EducationRecord(
    @b_2("school") val school: String = "",
    @b_2("during") val during: String = "",
    @b_2("department") val department: String = "",
    @b_2("department_name") val departmentName: String = "",
    @b_2("level") val level: String = "",
    @b_2("status") val status: String = ""
)
