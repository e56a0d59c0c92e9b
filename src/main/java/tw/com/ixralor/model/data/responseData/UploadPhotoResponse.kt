/*
 * Maps a reply that carries PhotoData; no field has a default, and messageStyle comes through as a
 * plain string, not a MessageStyle.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class UploadPhotoResponse(
    @field:SerializedName("data")
    val data: PhotoData,
    @field:SerializedName("is_login")
    val isLogin: Boolean,
    @field:SerializedName("message_data")
    val messageData: MessageData,
    @field:SerializedName("message_style")
    val messageStyle: String,
    @field:SerializedName("success")
    val success: Boolean
)
