package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds one text per saved field, each defaulting to an empty string.
 */
data class SaveStudentChiefResponseMessages(
    @JsonFieldName("school")
    val school: String = "",
    @JsonFieldName("title")
    val title: String = "",
    @JsonFieldName("during")
    val during: String = "",
    @JsonFieldName("content")
    val content: String = ""
)
