/*
 * Holds one chief entry of the resume edit index with an id, title, school name and during text;
 * id defaults to -1 when absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseChiefData(
    @SerializedName("id")
    val id :Int = -1,

    @SerializedName("title")
    val title :String = "",

    @SerializedName("school_name")
    val schoolName :String = "",

    @SerializedName("during")
    val during :String = ""
)
