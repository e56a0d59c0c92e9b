/*
 * Gson reply to closing a post survey, with a status flag and a plain message alongside the styled
 * MessageData form.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ClosePostSurveyResponse(
    @SerializedName("status")
    val status: Boolean = false,

    @SerializedName("message")
    val message: String = "",

    @SerializedName("message_style")
    val messageStyle: String = "",

    @SerializedName("message_data")
    val messageData: MessageData = MessageData()
)
