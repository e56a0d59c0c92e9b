/*
 * Holds the reply to an ID-number check during sign-up, where messages carries the error text for
 * id_number.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, JSON lacking success or status_code still yields true and
 * "200".
 */
data class CheckIdNumberWhenSignUpResult(
    @SerializedName("m_id")
    val mId: Int = 0,
    @SerializedName("message_data")
    val message_data: MessageData = MessageData(),
    @SerializedName("message_style")
    val message_style: String = "",
    @SerializedName("messages")
    val messages: CheckIdNumberWhenSignUpMessages = CheckIdNumberWhenSignUpMessages(),
    @SerializedName("success")
    val success: Boolean = true,
    @SerializedName("status_code")
    val status_code: String = "200",
    @SerializedName("message")
    val message: String = ""
)
