/*
 * Gson parses the server's reply to a short resume photo upload into this shape, which carries the
 * login state, success flag, messages and the stored photo's name and URL.
 */
package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName
import tw.com.ixralor.model.data.responseData.MessageData

/**
 * SerializedName maps each snake_case JSON key to its property. Every parameter has a default, so
 * a missing key leaves false, an empty string or a new MessageData.
 */
data class ShortResumePhotoData(
        @SerializedName("is_login")
        val isLogin: Boolean = false,

        @SerializedName("message_data")
        val messageData: MessageData = MessageData(),

        @SerializedName("message")
        val message: String = "",

        @SerializedName("message_style")
        val messageStyle: String = "",

        @SerializedName("photo_name")
        val photoName: String = "",

        @SerializedName("photo_url")
        val photoUrl: String = "",

        @SerializedName("success")
        val success: Boolean = false
)
