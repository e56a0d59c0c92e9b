/*
 * Wraps a count and a list of competition entries, and total is read as sent rather than derived
 * from the size of data.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseStudentCompetition(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("data")
    val `data`: ArrayList<GetResumeEditIndexResponseStudentCompetitionData> = arrayListOf()
)
