package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * total is stored separately and is not derived from the size of data.
 */
data class StudentChief(
    @b_2("total")
    val total: Int = 0,
    @b_2("data")
    val data: ArrayList<GetResumeEditIndexResponseChiefData> = ArrayList()
)
