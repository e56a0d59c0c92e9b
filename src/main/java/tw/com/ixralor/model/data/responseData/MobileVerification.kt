package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * status_code and statusCode are separate fields under different keys. success defaults to true,
 * while isSend, isNewDevice and isVerified default to false.
 */
data class MobileVerification(
    @field:b_2("is_send")
    var isSend: Boolean = false,
    @field:b_2("message")
    var message: String = "",
    @field:b_2("status_code")
    var status_code: String = "",
    @field:b_2("message_data")
    val messageData: MessageData = MessageData(),
    @field:b_2("messages")
    val messages: Messages = Messages(),
    @field:b_2("message_style")
    val messageStyle: String = "",
    @field:b_2("success")
    val success: Boolean = true,
    @field:b_2("statusCode")
    val statusCode: String = "",
    @field:b_2("is_new_device")
    val isNewDevice: Boolean = false,
    @field:b_2("is_verified")
    val isVerified: Boolean = false,
    @field:b_2("m_id")
    val mId: Int = 0
)
