/*
 * Holds one message string each for school, level, department, department type, during and status,
 * read from the messages object of SaveEducationResponse.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Empty strings are the defaults, so a key the JSON omits reads as empty text.
 */
data class SaveEducationResponseMessages(
    @SerializedName("school")
    val school: String = "",
    @SerializedName("level")
    val level: String = "",
    @SerializedName("department")
    val department: String = "",
    @SerializedName("department_type")
    val departmentType: String = "",
    @SerializedName("during")
    val during: String = "",
    @SerializedName("status")
    val status: String = ""
)
