package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2
import tw.com.ixralor.model.data.responseData.MessageData

/**
 * Unlike the school lookup responses, isLogin defaults to true here.
 */
data class GetSafetyInterviewShareContentResponse(
    @b_2("is_login") val isLogin: Boolean = true,
    @b_2("message_data") val messageData: MessageData = MessageData(),
    @b_2("message_style") val messageStyle: String = "",
    @b_2("share_content") val shareContent: String = ""
)
