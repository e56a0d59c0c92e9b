/*
 * Pairs the display text of a text ad with its URL; both default to empty.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class TextAd(
    @SerializedName("text")
    val text: String = "",

    @SerializedName("url")
    val url: String = ""
)
