/*
 * Gson model of a job type as a text and value pair, both empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class JobType(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = ""
)
