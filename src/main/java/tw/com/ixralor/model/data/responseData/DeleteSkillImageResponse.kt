/*
 * Holds the parsed JSON reply to deleting a skill image: login state, success flag and message
 * display data.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Defaults fill any field the reply omits.
 */
data class DeleteSkillImageResponse(

    @SerializedName("is_login")
    val isLogin: Boolean= false,

    @SerializedName("success")
    val success: Boolean= false,

    @SerializedName("message_style")
    val messageStyle: String= "",

    @SerializedName("message_data")
    val messageData: MessageData = MessageData()

)
