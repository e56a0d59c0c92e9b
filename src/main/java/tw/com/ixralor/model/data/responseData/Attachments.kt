/*
 * Describes one attachment as a display name and its URL, both defaulting empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Attachments(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("url")
    val url: String = ""
)
