package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 儲存履歷 - 工作經歷 Response
 */
data class SaveResumePastWorkResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,

    @SerializedName("message")
    val message: String = "",

    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),

    @SerializedName("message_style")
    val messageStyle: String = "",

    /** 此處的 messages 是 flat 物件（非 list），故建模為單一物件 */
    @SerializedName("messages")
    val messages: SaveResumePastWorkMessages = SaveResumePastWorkMessages(),

    @SerializedName("status_code")
    val statusCode: String = "",

    @SerializedName("success")
    val success: Boolean = false,
)
