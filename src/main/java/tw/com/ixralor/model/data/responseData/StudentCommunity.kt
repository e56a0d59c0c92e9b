/*
 * Gson model pairing a total count with community entries; missing keys give zero and an empty
 * list.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class StudentCommunity(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("data")
    val data: ArrayList<GetResumeEditIndexResponseCommunityData> = ArrayList()
)
