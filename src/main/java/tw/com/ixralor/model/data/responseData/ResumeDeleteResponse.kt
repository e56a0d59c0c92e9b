package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields as ResumeCreateResponse, but the login flag property is named is_login.
 */
data class ResumeDeleteResponse(
    @b_2("is_login")
    val is_login: Boolean = false,
    @b_2("message")
    val message: String = "",
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("message_style")
    val messageStyle: String = "",
    @b_2("status_code")
    val statusCode: String = "",
    @b_2("success")
    val success: Boolean = false
)
