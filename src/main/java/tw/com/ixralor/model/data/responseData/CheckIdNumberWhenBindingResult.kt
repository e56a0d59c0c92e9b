/*
 * Holds the reply to an ID-number check during binding, with each field read from the JSON key
 * named in its SerializedName annotation.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a reply without success reads as true and one without
 * status_code as "200".
 */
data class CheckIdNumberWhenBindingResult(
    @SerializedName("m_id")
    val mId: Int = 0,
    @SerializedName("message_data")
    val message_data: MessageData = MessageData(),
    @SerializedName("message_style")
    val message_style: String = "",
    @SerializedName("messages")
    val messages: CheckIdNumberWhenBindingMessages = CheckIdNumberWhenBindingMessages(),
    @SerializedName("success")
    val success: Boolean = true,
    @SerializedName("status_code")
    val status_code: String = "200",
    @SerializedName("message")
    val message: String = ""
)
