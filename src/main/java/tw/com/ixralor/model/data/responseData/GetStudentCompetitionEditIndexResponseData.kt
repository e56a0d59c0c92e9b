/*
 * Wraps the student_competition object that the competition edit index returns, empty when the key
 * is absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetStudentCompetitionEditIndexResponseData (
    @SerializedName("student_competition")
    val studentCompetition: StudentCompetition = StudentCompetition()
)
