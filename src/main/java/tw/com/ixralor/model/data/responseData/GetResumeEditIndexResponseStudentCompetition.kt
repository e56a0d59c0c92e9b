package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * data is a mutable ArrayList, and equals compares its contents element by element.
 */
data class GetResumeEditIndexResponseStudentCompetition(
    @b_2("total")
    val total: Int = 0,
    @b_2("data")
    val `data`: ArrayList<GetResumeEditIndexResponseStudentCompetitionData> = arrayListOf()
)
