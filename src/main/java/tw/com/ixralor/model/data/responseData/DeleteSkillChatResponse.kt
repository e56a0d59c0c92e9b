package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 特殊才能聊天資料刪除資料
 */
data class DeleteSkillChatResponse(

    @SerializedName("is_login")
    val isLogin: Boolean= false,

    @SerializedName("success")
    val success: Boolean= false,

    @SerializedName("message_style")
    val messageStyle: String= "",

    @SerializedName("message_data")
    val messageData: MessageData = MessageData()

)
