/*
 * Gson reply to a mail-verification check; since every field has a default, keys missing from the
 * JSON stay false or empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class CheckVerifyMailData(
    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("message_style")
    val messageStyle: String = "",

    @SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
