package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * total defaults to 0, and nothing here makes it equal data.size.
 */
data class GetResumeEditIndexResponseStudentChief(
    @b_2("total")
    val total: Int = 0,
    @b_2("data")
    val `data`: ArrayList<GetResumeEditIndexResponseStudentChiefData> = arrayListOf()
)
