package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields have defaults, so a no-argument instance holds an empty data record with isLogin
 * false.
 */
data class GetShortTimeApplyRecordResult(
    @b_2("data")
    val `data`: GetShortTimeApplyRecordData = GetShortTimeApplyRecordData(),
    @b_2("is_login")
    val isLogin: Boolean = false,
    @b_2("message")
    val message: String = "",
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("message_style")
    val messageStyle: String = "",
    @b_2("status_code")
    val statusCode: String = ""
)
