/*
 * Gson-mapped title and content pair, both defaulting to an empty string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class SystemContent(
    @SerializedName("title")
    var title: String = "",

    @SerializedName("content")
    var content: String = ""
)
