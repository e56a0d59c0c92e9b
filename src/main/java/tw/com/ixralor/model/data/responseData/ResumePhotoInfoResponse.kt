package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * No defaults here, so every field must be supplied to construct it.
 */
data class ResumePhotoInfoResponse(
    @b_2(value = "data") val data: PhotoData,
    @b_2(value = "is_login") val isLogin: Boolean,
    @b_2(value = "message_data") val messageData: MessageData,
    @b_2(value = "message_style") val messageStyle: String
)
