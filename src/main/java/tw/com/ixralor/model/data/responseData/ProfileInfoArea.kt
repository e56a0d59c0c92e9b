package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * copy() can replace text or value alone while the other keeps its current value.
 */
data class ProfileInfoArea(
        @b_2("text")
        val text: String = "",
        @b_2("value")
        val value: String = ""
)
