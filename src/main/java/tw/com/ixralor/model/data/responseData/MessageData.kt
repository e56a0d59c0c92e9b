package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * style is plain text, so matching it against codes needs string comparison.
 */
data class MessageData(
    @JsonFieldName("content")
    val content: String = "",
    @JsonFieldName("style")
    val style: String = "",
    @JsonFieldName("title")
    val title: String = "",
)
