package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All fields default to empty strings; file_path is named after its JSON key, unlike the
 * camel-case fields.
 */
data class GetResumeEditIndexResponseAttachment(
    @JsonFieldName("title")
    val title :String = "",

    @JsonFieldName("name")
    val name :String = "",

    @JsonFieldName("file_path")
    val file_path :String = "",

    @JsonFieldName("image_url")
    val imageUrl :String = "",

    @JsonFieldName("file_url")
    val fileUrl :String = "",
)
