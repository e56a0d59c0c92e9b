/*
 * Describes one community entry parsed by Gson; school_name maps onto schoolName, and keys missing
 * from the JSON leave the zero or empty-string defaults.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseStudentCommunityData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("school_name")
    val schoolName: String = "",
    @SerializedName("during")
    val during: String = ""
)
