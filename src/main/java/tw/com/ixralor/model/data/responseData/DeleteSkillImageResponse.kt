package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields and defaults as DeleteSkillChatResponse; success stays false unless set.
 */
data class DeleteSkillImageResponse(

    @b_2("is_login")
    val isLogin: Boolean= false,

    @b_2("success")
    val success: Boolean= false,

    @b_2("message_style")
    val messageStyle: String= "",

    @b_2("message_data")
    val messageData: MessageData = MessageData()

)
