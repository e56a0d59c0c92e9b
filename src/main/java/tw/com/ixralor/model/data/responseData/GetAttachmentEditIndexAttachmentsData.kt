package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * All five strings default to empty, so an unset path or URL is "" rather than null.
 */
data class GetAttachmentEditIndexAttachmentsData(
    @b_2("title")
    val title: String = "",
    @b_2("name")
    val name: String = "",
    @b_2("file_path")
    val filePath: String = "",
    @b_2("image_url")
    val imageUrl: String = "",
    @b_2("file_url")
    val fileUrl: String = ""
)
