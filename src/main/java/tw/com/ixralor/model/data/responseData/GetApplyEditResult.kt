package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only isLogin and message are var. data defaults to a GetApplyEditData with all its defaults.
 */
data class GetApplyEditResult(
    @b_2("data") val data: GetApplyEditData = GetApplyEditData(),
    @b_2("is_login") var isLogin: Boolean = false,
    @b_2("message") var message: String = "",
    @b_2("message_data") val messageData: MessageData = MessageData(),
    @b_2("message_style") val messageStyle: String = "",
    @b_2("status_code") val statusCode: String = ""
)
