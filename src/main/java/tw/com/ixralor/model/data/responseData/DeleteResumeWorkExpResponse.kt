package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * 刪除履歷 工作經驗返回資料
 */
data class DeleteResumeWorkExpResponse(
    @b_2("is_login")
    val isLogin: Boolean = false,

    @b_2("message")
    val message: String = "message",

    @b_2("message_data")
    val messageData: MessageData = MessageData(),

    @b_2("message_style")
    val messageStyle: String = "",

    @b_2("status_code")
    val statusCode: String = "",

    @b_2("success")
    val success: Boolean = false,
)
