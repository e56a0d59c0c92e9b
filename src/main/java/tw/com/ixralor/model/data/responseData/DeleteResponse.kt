/*
 * Models a generic deletion reply whose outcome flag comes from the status key, not success.
 * Absent keys keep the false or empty defaults.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class DeleteResponse(
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
