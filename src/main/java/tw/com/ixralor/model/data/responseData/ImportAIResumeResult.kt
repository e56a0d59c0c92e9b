/*
 * Carries the reply to a resume import: a login flag, a success flag, a message style and a
 * message payload, all read by Gson.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * isLogin and success have no defaults, so Kotlin code must always pass them.
 */
data class ImportAIResumeResult(
    @SerializedName("is_login")
    val isLogin: Boolean,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("success")
    val success: Boolean
)
