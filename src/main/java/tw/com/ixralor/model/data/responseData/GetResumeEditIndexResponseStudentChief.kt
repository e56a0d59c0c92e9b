/*
 * Gson target for the student chief block: a total count and its entries in data, zero or empty by
 * default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseStudentChief(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("data")
    val `data`: ArrayList<GetResumeEditIndexResponseStudentChiefData> = arrayListOf()
)
