/*
 * Models the reply to a quick-message deletion. The JSON success key maps to isSuccess, and both
 * flags are var, so they can be reassigned after parsing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class DeleteQuickMessageResponse(
    @SerializedName("is_login")
    var isLogin: Boolean = false,
    @SerializedName("success")
    var isSuccess: Boolean = false,
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
