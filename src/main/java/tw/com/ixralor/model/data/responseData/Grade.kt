/*
 * Pairs a display text with a value string, both defaulting to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Grade(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = ""
)
