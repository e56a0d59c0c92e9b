/*
 * Holds a count and a list of community entries, with the count taken from the JSON as sent rather
 * than from the list size.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseStudentCommunity(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("data")
    val `data`: ArrayList<GetResumeEditIndexResponseStudentCommunityData> = arrayListOf()
)
