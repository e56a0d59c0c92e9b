/*
 * Holds the quick-messages reply parsed by Gson: a login flag, a mutable QuickMessage list, a
 * style string and MessageData, with defaults for absent keys.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GetQuickMessagesResponse(
    @SerializedName("is_login")
    var isLogin: Boolean = false,
    @SerializedName("data")
    var data: ArrayList<QuickMessage> = ArrayList(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
