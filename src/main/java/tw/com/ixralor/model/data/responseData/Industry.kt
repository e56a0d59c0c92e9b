/*
 * Holds an industry option as a display text paired with a string value.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Industry(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = ""
)
