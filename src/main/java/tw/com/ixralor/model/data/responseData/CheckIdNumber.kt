package tw.com.ixralor.model.data.responseData

/**
 * Without SerializedName, JSON keys must match property names exactly; missing keys leave success
 * true and status_code "200".
 */
data class CheckIdNumber(
    val m_id: Int = 0,
    val message_data: MessageData = MessageData(),
    val message_style: String = "",
    val messages: Messages = Messages(),
    val success: Boolean = true,
    val status_code: String = "200",
    val message: String = ""
)
