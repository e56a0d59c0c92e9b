/*
 * Carries one education entry of a resume as request parameters.
 */
package tw.com.ixralor.model.data.requestParameter

/**
 * Only resumeId must be given; every other field defaults to an empty string.
 */
data class SaveEducationData(
    val resumeId: String,
    val educationId: String = "",
    val school: String = "",
    val level: String = "",
    val department: String = "",
    val departmentType: String = "",
    val duringStart: String = "",
    val duringEnd: String = "",
    val status: String = ""
)
