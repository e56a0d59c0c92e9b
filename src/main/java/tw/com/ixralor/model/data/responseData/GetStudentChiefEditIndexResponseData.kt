/*
 * Wraps the student_chief object, so a missing key yields a default StudentChief rather than null.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetStudentChiefEditIndexResponseData(
	@SerializedName("student_chief")
	val studentChief: StudentChief = StudentChief()
)
