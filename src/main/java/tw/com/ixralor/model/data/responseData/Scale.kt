/*
 * Pairs a text with a value, both read as strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Scale(
    @SerializedName("text")
    val text: String="",
    @SerializedName("value")
    val value: String=""
)
