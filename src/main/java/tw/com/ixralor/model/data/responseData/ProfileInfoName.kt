/*
 * Read-only text and value strings mapped by Gson, both empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoName(
        @SerializedName("text")
        val text: String = "",

        @SerializedName("value")
        val value: String = ""
)
