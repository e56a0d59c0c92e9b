/*
 * Holds the Gson-parsed reply to a sign-in verify-code check: member id, new-device flag, message
 * fields, success flag and status code.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Omitted keys keep these defaults, so a reply without success or status_code reads as true and
 * "200".
 */
data class CheckVerifyCodeWhenSignInResult(
    @SerializedName("m_id")
    val mId: Int = 0,
    @SerializedName("is_new_device")
    val isNewDevice: Boolean = true,
    @SerializedName("message_data")
    val message_data: MessageData = MessageData(),
    @SerializedName("message_style")
    val message_style: String = "",
    @SerializedName("messages")
    val messages: CheckVerifyCodeWhenSignInMessages = CheckVerifyCodeWhenSignInMessages(),
    @SerializedName("success")
    val success: Boolean = true,
    @SerializedName("status_code")
    val status_code: String = "200",
    @SerializedName("message")
    val message: String = ""
)
