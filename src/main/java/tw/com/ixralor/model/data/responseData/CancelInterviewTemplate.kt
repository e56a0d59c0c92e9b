/*
 * One cancel-interview template parsed from JSON: a title and its content text.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CancelInterviewTemplate(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("content")
    var content: String = ""
)
