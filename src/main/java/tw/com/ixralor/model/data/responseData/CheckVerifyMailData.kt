package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so CheckVerifyMailData() yields success false and empty values.
 */
data class CheckVerifyMailData(
    @b_2("success")
    val success: Boolean = false,

    @b_2("message_style")
    val messageStyle: String = "",

    @b_2("message_data")
    val messageData: MessageData = MessageData()
)
