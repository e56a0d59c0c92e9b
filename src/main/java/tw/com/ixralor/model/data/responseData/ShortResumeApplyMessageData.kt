package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Content is read from the key "content:", trailing colon included.
 */
data class ShortResumeApplyMessageData(
    @JsonFieldName("content:")
    val content: String = "",
    @JsonFieldName("style")
    val style: String = "",
    @JsonFieldName("title")
    val title: String = ""
)
