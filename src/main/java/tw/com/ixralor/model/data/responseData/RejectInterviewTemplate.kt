/*
 * One title and content pair in RejectInterviewContent's template list, both empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class RejectInterviewTemplate(
    @SerializedName("title")
    var title : String = "",
    @SerializedName("content")
    var content : String = ""
)
