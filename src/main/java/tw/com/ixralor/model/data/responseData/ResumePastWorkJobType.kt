/*
 * Holds a job type as a text and value string pair, each empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumePastWorkJobType(
    @SerializedName(value = "text") val text: String = "",
    @SerializedName(value = "value") val value: String = ""
)
