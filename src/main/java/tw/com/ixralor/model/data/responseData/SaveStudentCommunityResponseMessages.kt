package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Per-field messages; any key absent from the payload stays an empty string.
 */
data class SaveStudentCommunityResponseMessages(
    @JsonFieldName("school")
    val school: String="",
    @JsonFieldName("community")
    val community: String="",
    @JsonFieldName("title")
    val title: String="",
    @JsonFieldName("during")
    val during: String="",
    @JsonFieldName("content")
    val content: String=""
)
