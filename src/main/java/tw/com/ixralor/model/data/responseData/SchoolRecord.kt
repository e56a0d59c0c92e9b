/*
 * Holds one school entry that Gson fills from four JSON keys; any key missing from the JSON keeps
 * its empty-string default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SchoolRecord(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("school")
    val school: String = "",
    @SerializedName("during")
    val during: String = "",
    @SerializedName("content")
    val content: String = ""
)
