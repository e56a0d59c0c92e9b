/*
 * Gson model of an education record with school, period, level and status, and department kept as
 * both department and department_name; every field defaults to an empty string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class EducationRecord(
    @SerializedName("school") val school: String = "",
    @SerializedName("during") val during: String = "",
    @SerializedName("department") val department: String = "",
    @SerializedName("department_name") val departmentName: String = "",
    @SerializedName("level") val level: String = "",
    @SerializedName("status") val status: String = ""
)
