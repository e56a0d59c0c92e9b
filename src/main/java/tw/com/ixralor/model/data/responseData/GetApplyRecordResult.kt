/*
 * Holds the parsed JSON reply for one apply record, pairing its data object with the login flag,
 * message fields and a status code kept as text.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class GetApplyRecordResult(
    @SerializedName("data")
    val data: GetApplyRecordData = GetApplyRecordData(),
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
