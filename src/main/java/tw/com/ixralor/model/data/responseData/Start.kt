/*
 * Gson model for one text and value pair, both defaulting to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Start(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = ""
)
