package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Text/value pair; both default to empty, and equality compares both strings.
 */
data class Company(
    @b_2("text")
    val text: String = "",

    @b_2("value")
    val value: String = ""
)
