package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Leaving out either argument sets that field to an empty string.
 */
data class ProfileInfoAddress(
        @b_2("text")
        val text: String = "",
        @b_2("value")
        val value: String = ""
)
