/*
 * Holds job years as a text and value pair; a missing key keeps its empty default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ResumePastWorkJobYears(
    @SerializedName(value = "text") val text: String = "",
    @SerializedName(value = "value") val value: String = ""
)
