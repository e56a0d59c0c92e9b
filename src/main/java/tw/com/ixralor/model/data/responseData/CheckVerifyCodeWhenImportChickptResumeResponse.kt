/*
 * Holds the Gson-parsed reply to a verify-code check during resume import: login state, message
 * fields, resume id and success flag.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Omitted keys keep these defaults, so success reads false and isLogin reads true unless the JSON
 * sets them.
 */
data class CheckVerifyCodeWhenImportChickptResumeResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = true,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("messages")
    val messages: CheckVerifyCodeWhenImportChickptResumeMessages = CheckVerifyCodeWhenImportChickptResumeMessages(),
    @SerializedName("resume_id")
    val resumeId: String = "",
    @SerializedName("success")
    val success: Boolean = false
)
