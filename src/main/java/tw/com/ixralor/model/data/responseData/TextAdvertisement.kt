/*
 * Maps the JSON keys "text" and "url" onto read-only string properties.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class TextAdvertisement(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("url")
    val url: String = ""
)
