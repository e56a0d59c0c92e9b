/*
 * Holds one mail reply that Gson reads from the JSON keys name, date_time and content.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MailReplyRecord(
    @SerializedName("name") var name: String = "",
    @SerializedName("date_time") var dateTime: String = "",
    @SerializedName("content") var content: String = ""
)
