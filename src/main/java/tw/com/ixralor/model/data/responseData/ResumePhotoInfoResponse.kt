/*
 * Resume photo info response holding photo data, a login flag, message data and a message style,
 * all required because none has a default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumePhotoInfoResponse(
    @SerializedName(value = "data") val data: PhotoData,
    @SerializedName(value = "is_login") val isLogin: Boolean,
    @SerializedName(value = "message_data") val messageData: MessageData,
    @SerializedName(value = "message_style") val messageStyle: String
)
