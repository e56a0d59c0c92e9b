/*
 * Holds the parsed JSON reply for a list of apply records, with the same login, message and status
 * fields as the single-record reply.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * total is read from its own JSON key, not counted from the size of data.
 */
data class GetApplyRecordsResult(
    @SerializedName("data")
    val data: ArrayList<GetApplyRecordsData> = ArrayList(),
    @SerializedName("is_login")
    val isLogin: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("message_data")
    val messageData: MessageData = MessageData(),
    @SerializedName("message_style")
    val messageStyle: String = "",
    @SerializedName("status_code")
    val statusCode: String = "",
    @SerializedName("total")
    val total: Int = 0
)
