/*
 * Gson reply to a temporary-resume cleanup call, with login state, a success flag and a styled
 * message; all fields are var, so they can be changed after parsing.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CleanResumeTmpResponse(
    @SerializedName("is_login")
    var isLogin: Boolean = false,

    @SerializedName("success")
    var success: Boolean = false,

    @SerializedName("message_style")
    var messageStyle: String = "",

    @SerializedName("message_data")
    var messageData: MessageData = MessageData()
)
