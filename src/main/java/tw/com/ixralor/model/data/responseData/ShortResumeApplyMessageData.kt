/*
 * Holds an application message's title, style and content; content maps to the key "content:",
 * colon included.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ShortResumeApplyMessageData(
    @SerializedName("content:")
    val content: String = "",
    @SerializedName("style")
    val style: String = "",
    @SerializedName("title")
    val title: String = ""
)
