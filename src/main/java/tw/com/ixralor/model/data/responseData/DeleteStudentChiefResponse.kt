package tw.com.ixralor.model.data.responseData

import style.MessageStyle
import com.google.gson.annotations.SerializedName

/**
 * 刪除學生領導經驗
 */
data class DeleteStudentChiefResponse(

    @SerializedName("is_login")
    val isLogin: Boolean = false,

    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("message_style")
    val messageStyle: MessageStyle = MessageStyle.NONE,

    @SerializedName("message_data")
    val messageData: MessageData = MessageData()

)
