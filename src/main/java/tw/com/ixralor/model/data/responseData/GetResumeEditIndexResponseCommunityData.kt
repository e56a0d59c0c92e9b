/*
 * Holds one community entry of the resume edit index, with a name on top of the chief entry's
 * fields; id falls back to -1 and the strings to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseCommunityData(
    @SerializedName("id")
    val id :Int = -1,

    @SerializedName("name")
    val name :String = "",

    @SerializedName("title")
    val title :String = "",

    @SerializedName("school_name")
    val schoolName :String = "",

    @SerializedName("during")
    val during :String = "",
)
