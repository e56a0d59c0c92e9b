/*
 * Holds a text and value string pair that Gson maps from JSON keys of the same names.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class PhotoUrl(
        @SerializedName("text")
        val text: String = "",
        @SerializedName("value")
        val value: String = ""
)
