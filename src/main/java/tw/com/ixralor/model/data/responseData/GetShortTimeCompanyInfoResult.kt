package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * data defaults to an empty company record, and statusCode is held as text.
 */
data class GetShortTimeCompanyInfoResult(
    @b_2("data")
    val `data`: GetShortTimeCompanyInfoData = GetShortTimeCompanyInfoData(),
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
