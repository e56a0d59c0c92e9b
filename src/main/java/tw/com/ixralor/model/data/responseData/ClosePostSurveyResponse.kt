package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds a plain message string beside structured messageData; both default to empty.
 */
data class ClosePostSurveyResponse(
    @b_2("status")
    val status: Boolean = false,

    @b_2("message")
    val message: String = "",

    @b_2("message_style")
    val messageStyle: String = "",

    @b_2("message_data")
    val messageData: MessageData = MessageData()
)
