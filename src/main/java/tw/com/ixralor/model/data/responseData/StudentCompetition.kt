/*
 * Holds a total count and a list of competition entries, defaulting to zero and an empty list.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class StudentCompetition(
    @SerializedName("total")
    val total: Int = 0,

    @SerializedName("data")
    val data: ArrayList<GetResumeEditIndexResponseCompetitionData> = arrayListOf()
)
