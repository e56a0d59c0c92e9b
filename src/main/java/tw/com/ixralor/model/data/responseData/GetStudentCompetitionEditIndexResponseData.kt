package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * The only field defaults to StudentCompetition(), so this class can be built with no arguments.
 */
data class GetStudentCompetitionEditIndexResponseData (
    @b_2("student_competition")
    val studentCompetition: StudentCompetition = StudentCompetition()
)
