package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the sign-in and sign-up results, success defaults to false here, while isLogin defaults
 * to true.
 */
data class CheckVerifyCodeWhenImportChickptResumeResponse(
    @b_2("is_login")
    val isLogin: Boolean = true,
    @b_2("message_data")
    val messageData: MessageData = MessageData(),
    @b_2("message_style")
    val messageStyle: String = "",
    @b_2("messages")
    val messages: CheckVerifyCodeWhenImportChickptResumeMessages = CheckVerifyCodeWhenImportChickptResumeMessages(),
    @b_2("resume_id")
    val resumeId: String = "",
    @b_2("success")
    val success: Boolean = false
)
