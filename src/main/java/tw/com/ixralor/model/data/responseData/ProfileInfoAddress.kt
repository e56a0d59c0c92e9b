/*
 * Holds text and value strings that Gson fills from the JSON keys of the same names.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class ProfileInfoAddress(
        @SerializedName("text")
        val text: String = "",
        @SerializedName("value")
        val value: String = ""
)
