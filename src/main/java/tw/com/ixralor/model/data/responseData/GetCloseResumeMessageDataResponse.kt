/*
 * Holds the title, content and style strings that Gson reads from the same-named JSON keys.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetCloseResumeMessageDataResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("style")
    val style: String
)
