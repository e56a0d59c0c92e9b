package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Properties are var, so equals and hashCode change if fields are reassigned later.
 */
data class CleanResumeTmpResponse(
    @b_2("is_login")
    var isLogin: Boolean = false,

    @b_2("success")
    var success: Boolean = false,

    @b_2("message_style")
    var messageStyle: String = "",

    @b_2("message_data")
    var messageData: MessageData = MessageData()
)
