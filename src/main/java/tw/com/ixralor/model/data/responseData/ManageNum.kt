package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Value is kept as a String with an empty default, not a number.
 */
data class ManageNum(
    @b_2("text")
    val text: String = "",
    @b_2("value")
    val value: String = "",
)
