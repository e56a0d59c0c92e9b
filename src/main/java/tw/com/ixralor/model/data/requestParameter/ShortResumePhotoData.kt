package tw.com.ixralor.model.data.requestParameter

import com.google.gson.annotations.SerializedName as b_2
import tw.com.ixralor.model.data.responseData.MessageData

/**
 * Both flags default to false and every text field to empty, so an instance built without
 * arguments reports failure and no photo.
 */
data class ShortResumePhotoData(
        @b_2("is_login")
        val isLogin: Boolean = false,

        @b_2("message_data")
        val messageData: MessageData = MessageData(),

        @b_2("message")
        val message: String = "",

        @b_2("message_style")
        val messageStyle: String = "",

        @b_2("photo_name")
        val photoName: String = "",

        @b_2("photo_url")
        val photoUrl: String = "",

        @b_2("success")
        val success: Boolean = false
)
