package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * competitionDate is kept as a raw String, and no date format is checked here.
 */
data class GetResumeEditIndexResponseStudentCompetitionData(
    @b_2("id")
    val id: Int = 0,
    @b_2("name")
    val name: String = "",
    @b_2("level")
    val level: String = "",
    @b_2("school_name")
    val schoolName: String = "",
    @b_2("competition_date")
    val competitionDate: String = ""
)
