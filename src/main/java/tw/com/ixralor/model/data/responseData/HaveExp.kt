/*
 * Holds one labelled yes/no choice that Gson reads from the "text" and "value" JSON keys.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class HaveExp(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: Boolean = false
)
