package tw.com.ixralor.model.data.responseData

import qh.JsonFieldName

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
