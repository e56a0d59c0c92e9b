/*
 * Gson model pairing a time option's text with its value, both empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class InterviewTime(
    @SerializedName("text") val text: String = "",
    @SerializedName("value") val value: String = ""
)
