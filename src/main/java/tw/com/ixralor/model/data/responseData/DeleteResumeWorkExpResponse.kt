package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 刪除履歷 工作經驗返回資料
 */
data class DeleteResumeWorkExpResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,

    @SerializedName("message")
    val message: String = "message",

    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),

    @SerializedName("message_style")
    val messageStyle: String = "",

    @SerializedName("status_code")
    val statusCode: String = "",

    @SerializedName("success")
    val success: Boolean = false,
)
