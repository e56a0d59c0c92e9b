/*
 * Pairs a display text with its value, both strings defaulting to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class TextValueResponse(
    @SerializedName("text")
    val text: String = "",

    @SerializedName("value")
    val value: String = ""
)
