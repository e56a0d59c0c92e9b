package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Text and value are both strings that default to empty, never null.
 */
data class Birthday(
    @b_2("text")
    val text: String = "",
    @b_2("value")
    val value: String = ""
)
