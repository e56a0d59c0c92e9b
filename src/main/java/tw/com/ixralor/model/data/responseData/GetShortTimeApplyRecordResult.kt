/*
 * Wraps a record response: the record sits under the data key, beside login state, message text
 * and data, message style, and a status code kept as a string.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetShortTimeApplyRecordResult(
    @SerializedName("data")
    val `data`: GetShortTimeApplyRecordData = GetShortTimeApplyRecordData(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("status_code")
    val statusCode: String = ""
)
