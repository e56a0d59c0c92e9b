package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds the "student_chief" object; defaults to an empty StudentChief().
 */
data class GetStudentChiefEditIndexResponseData(
	@JsonFieldName("student_chief")
	val studentChief: StudentChief = StudentChief()
)
