/*
 * Holds the Gson-parsed reply to a sign-up verify-code check, with message fields, a nested
 * verify-code message, success flag and status code.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Omitted keys keep these defaults, so success reads true and status_code reads "200" unless the
 * JSON says otherwise.
 */
data class CheckVerifyCodeWhenSignUpResult(
    @SerializedName("message_data")
    val message_data: MessageData = MessageData(),
    @SerializedName("message_style")
    val message_style: String = "",
    @SerializedName("messages")
    val messages: CheckVerifyCodeWhenSignUpMessages = CheckVerifyCodeWhenSignUpMessages(),
    @SerializedName("success")
    val success: Boolean = true,
    @SerializedName("status_code")
    val status_code: String = "200",
    @SerializedName("message")
    val message: String = ""
)
