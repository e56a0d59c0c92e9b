package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * The end of a During, shaped like Start: both fields default to empty strings, never null.
 */
data class End(
    @b_2("text")
    val text: String = "",
    @b_2("value")
    val value: String = ""
)
