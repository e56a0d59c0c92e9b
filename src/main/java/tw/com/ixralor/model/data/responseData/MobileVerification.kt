/*
 * Gson-mapped reply to a mobile verification request, carrying whether a code was sent, message
 * and status fields, device and verification flags, and a member id.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class MobileVerification(
    @field:SerializedName("is_send")
    var isSend: Boolean = false,
    @field:SerializedName("message")
    var message: String = "",
    @field:SerializedName("status_code")
    var status_code: String = "",
    @field:SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @field:SerializedName("messages")
    val messages: Messages = Messages(),
    @field:SerializedName("message_style")
    val messageStyle: String = "",
    @field:SerializedName("success")
    val success: Boolean = true,
    @field:SerializedName("statusCode")
    val statusCode: String = "",
    @field:SerializedName("is_new_device")
    val isNewDevice: Boolean = false,
    @field:SerializedName("is_verified")
    val isVerified: Boolean = false,
    @field:SerializedName("m_id")
    val mId: Int = 0
)
