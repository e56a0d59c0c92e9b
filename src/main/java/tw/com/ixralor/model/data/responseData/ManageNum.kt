/*
 * Pairs a display text with a value, both read from JSON as strings.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ManageNum(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = "",
)
