package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * The end of a During, shaped like Start: both fields default to empty strings, never null.
 */
data class End(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("value")
    val value: String = ""
)
