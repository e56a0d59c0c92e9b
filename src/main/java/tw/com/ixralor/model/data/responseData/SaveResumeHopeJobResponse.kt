package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 儲存履歷 - 期望工作 Response
 */
data class SaveResumeHopeJobResponse(
    @JsonFieldName("is_login")
    val isLogin: Boolean = false,

    @JsonFieldName("message")
    val message: String = "",

    @JsonFieldName("message_data")
    val messageData: MessageData = MessageData(),

    @JsonFieldName("message_style")
    val messageStyle: String = "",

    /** 此處的 messages 是 flat 物件（非 list），故建模為單一物件 */
    @JsonFieldName("messages")
    val messages: SaveResumeHopeJobMessages = SaveResumeHopeJobMessages(),

    @JsonFieldName("status_code")
    val statusCode: String = "",

    @JsonFieldName("success")
    val success: Boolean = false,
)
