/*
 * Maps a JSON message with content, style and title strings, each empty by default.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class JobDetailMessageData(
    @SerializedName("content") val content: String = "",
    @SerializedName("style") val style: String = "",
    @SerializedName("title") val title: String = ""
)
