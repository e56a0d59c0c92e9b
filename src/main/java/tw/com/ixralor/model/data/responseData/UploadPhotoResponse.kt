package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * No defaults; messageStyle is a plain String, not the MessageStyle type used elsewhere.
 */
data class UploadPhotoResponse(
    @field:b_2("data")
    val data: PhotoData,
    @field:b_2("is_login")
    val isLogin: Boolean,
    @field:b_2("message_data")
    val messageData: MessageData,
    @field:b_2("message_style")
    val messageStyle: String,
    @field:b_2("success")
    val success: Boolean
)
