/*
 * Pairs a birthday's display text with its value, both read as strings from JSON.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Birthday(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = ""
)
