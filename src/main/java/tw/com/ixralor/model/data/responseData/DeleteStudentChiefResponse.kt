package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName as b_2

/**
 * 刪除學生領導經驗
 */
data class DeleteStudentChiefResponse(

    @b_2("is_login")
    val isLogin: Boolean = false,

    @b_2("success")
    val success: Boolean = false,

    @b_2("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,

    @b_2("message_data")
    val messageData: MessageData = MessageData()

)
