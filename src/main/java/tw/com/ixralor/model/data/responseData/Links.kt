/*
 * Pairs a type string with a url, both read from JSON.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("type") val type: String = "",
    @SerializedName("url") val url: String = ""
)
