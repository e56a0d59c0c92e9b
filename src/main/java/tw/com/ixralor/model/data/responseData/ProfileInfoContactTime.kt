package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Two instances built with no arguments are equal, since both strings default to empty.
 */
data class ProfileInfoContactTime(
        @b_2("text")
        val text: String = "",
        @b_2("value")
        val value: String = ""
)
