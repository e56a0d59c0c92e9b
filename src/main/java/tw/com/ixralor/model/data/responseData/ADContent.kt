/*
 * Gson model of one ad entry, in which the JSON keys adUrl, adImageURL and a_id fill url, imageUrl
 * and aId.
 */
package tw.com.ixralor.model.data.responseData

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ADContent(
    @SerializedName("title")
    var title: String = "",

    @SerializedName("adUrl")
    var url: String = "",

    @SerializedName("adImageURL")
    var imageUrl: String = "",

    @SerializedName("a_id")
    var aId: Int = 0,

    @SerializedName("target")
    var target: Int = 0,

    @SerializedName("content")
    var content: String = "",

    @SerializedName("side")
    var side: String = ""
)
