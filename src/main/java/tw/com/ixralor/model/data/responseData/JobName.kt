/*
 * Gson model pairing a job's text with a value string, both empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class JobName(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = ""
)
