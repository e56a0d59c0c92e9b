/*
 * Gson model of a message with content, style and title, each defaulting to an empty string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CompanyInfoMessageData(
    @SerializedName("content")
    val content: String = "",
    @SerializedName("style")
    val style: String = "",
    @SerializedName("title")
    val title: String = ""
)
