/*
 * Groups the fields of a student competition record; resumeId and competitionId are required, and
 * the other fields default to empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class SaveStudentCompetitionData(
    val resumeId: String,
    val competitionId: String,
    val school: String = "",
    val competition: String = "",
    val level: String = "",
    val date: String = "",
    val content: String = "",
)
