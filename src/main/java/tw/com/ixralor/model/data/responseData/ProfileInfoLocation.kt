package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * All parameters have defaults, so this builds with no arguments.
 */
data class ProfileInfoLocation(
        @b_2("text")
        val text: String = "",

        @b_2("value")
        val value: String = ""
)
