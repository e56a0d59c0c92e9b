/*
 * Pairs a display text with a value string, both empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class JobGrade(
    @SerializedName("text") val text: String = "",
    @SerializedName("value") val value: String = ""
)
