/*
 * Describes one attachment entry as Gson maps it from JSON, and any key missing from the reply
 * leaves that field an empty string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetAttachmentEditIndexAttachmentsData(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("file_path")
    val filePath: String = "",
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("file_url")
    val fileUrl: String = ""
)
