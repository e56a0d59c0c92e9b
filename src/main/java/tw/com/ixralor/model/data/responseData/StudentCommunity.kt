package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * total defaults to 0 independently of data, which starts empty.
 */
data class StudentCommunity(
    @b_2("total")
    val total: Int = 0,
    @b_2("data")
    val data: ArrayList<GetResumeEditIndexResponseCommunityData> = ArrayList()
)
