package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same text field as ManageNum, but value is a Boolean defaulting to false.
 */
data class ManageResponse(
    @b_2("text")
    val text: String = "",
    @b_2("value")
    val value: Boolean = false,
)
