package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * total is a separate field, not derived from data, so the two can differ.
 */
data class StudentCompetition(
    @JsonFieldName("total")
    val total: Int = 0,

    @JsonFieldName("data")
    val data: ArrayList<GetResumeEditIndexResponseCompetitionData> = arrayListOf()
)
