/*
 * Pairs a text string with a value string, each read from its same-named JSON key.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoArea(
        @SerializedName("text")
        val text: String = "",
        @SerializedName("value")
        val value: String = ""
)
