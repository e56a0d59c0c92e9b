package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are plain strings, and nothing here parses or checks a date.
 */
data class ProfileInfoBirthday(
        @b_2("text")
        val text: String = "",
        @b_2("value")
        val value: String = ""
)
