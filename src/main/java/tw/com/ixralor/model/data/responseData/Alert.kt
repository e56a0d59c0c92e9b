/*
 * Gson model of an alert with a title and a message, and with the action_text key mapped to
 * actionText.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Alert(
    @SerializedName("action_text")
    var actionText: String,

    @SerializedName("title")
    var title: String,

    @SerializedName("message")
    var message: String
)
