/*
 * Maps the resume default reply: a login flag, message fields, a status code and a success flag.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The login flag here is named is_login rather than isLogin, so callers must read it under this
 * name.
 */
data class ResumeDefaultResponse(
    @SerializedName("is_login")
    val is_login: Boolean = false,
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("status_code")
    val statusCode: String = "",
    @SerializedName("message")
    val message: String = ""
)
