/*
 * Holds a short-resume JSON reply, with its data block plus login state and message fields mapped
 * by Gson.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * message can hold null when the JSON sends null, and the two message-style fields are var, so
 * they can change after parsing.
 */
data class ShortResume(
    @SerializedName("data")
    val data: ShortResumeData = ShortResumeData(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("message_style")
    var messageStyle: String = "",
    @SerializedName("message_data")
    var messageData: MessageData = MessageData()
)
