/*
 * Describes one resume attachment by its title, name, stored file path and image and file URLs;
 * each is an empty string when its JSON key is absent.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetResumeEditIndexResponseAttachment(
    @SerializedName("title")
    val title :String = "",

    @SerializedName("name")
    val name :String = "",

    @SerializedName("file_path")
    val file_path :String = "",

    @SerializedName("image_url")
    val imageUrl :String = "",

    @SerializedName("file_url")
    val fileUrl :String = "",
)
