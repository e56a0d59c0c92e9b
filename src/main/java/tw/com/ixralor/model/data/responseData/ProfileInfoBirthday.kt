/*
 * Holds text and value strings mapped from JSON; both start empty when left out of the
 * constructor.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoBirthday(
        @SerializedName("text")
        val text: String = "",
        @SerializedName("value")
        val value: String = ""
)
