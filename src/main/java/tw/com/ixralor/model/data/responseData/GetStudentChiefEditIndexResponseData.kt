package tw.com.ixralor.model.data.responseData

import json.JsonFieldName

/**
 * Holds the "student_chief" object; defaults to an empty StudentChief().
 */
data class GetStudentChiefEditIndexResponseData(
	@JsonFieldName("student_chief")
	val studentChief: StudentChief = StudentChief()
)
