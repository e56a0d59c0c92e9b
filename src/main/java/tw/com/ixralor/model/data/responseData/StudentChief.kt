/*
 * Gson model pairing a total count with chief entries; missing keys give zero and an empty list.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class StudentChief(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("data")
    val data: ArrayList<GetResumeEditIndexResponseChiefData> = ArrayList()
)
