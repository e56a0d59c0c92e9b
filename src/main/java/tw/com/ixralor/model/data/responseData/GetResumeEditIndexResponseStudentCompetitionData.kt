/*
 * Describes one competition entry parsed by Gson, with empty-string and zero defaults for any
 * missing keys.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseStudentCompetitionData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("level")
    val level: String = "",
    @SerializedName("school_name")
    val schoolName: String = "",
    @SerializedName("competition_date")
    val competitionDate: String = ""
)
