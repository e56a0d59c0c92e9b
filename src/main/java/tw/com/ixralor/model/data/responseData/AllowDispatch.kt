package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs a display text with a flag; the flag defaults to false.
 */
data class AllowDispatch(
    @b_2("text")
    val text: String = "",
    @b_2("value")
    val value: Boolean = false
)
