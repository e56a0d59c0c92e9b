package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * total is stored apart from data, and nothing here keeps it equal to data.size.
 */
data class GetResumeEditIndexResponseStudentCommunity(
    @b_2("total")
    val total: Int = 0,
    @b_2("data")
    val `data`: ArrayList<GetResumeEditIndexResponseStudentCommunityData> = arrayListOf()
)
