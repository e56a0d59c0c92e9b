package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to an empty string, so a default instance carries no per-field text.
 */
data class SaveEducationResponseMessages(
    @b_2("school")
    val school: String = "",
    @b_2("level")
    val level: String = "",
    @b_2("department")
    val department: String = "",
    @b_2("department_type")
    val departmentType: String = "",
    @b_2("during")
    val during: String = "",
    @b_2("status")
    val status: String = ""
)
