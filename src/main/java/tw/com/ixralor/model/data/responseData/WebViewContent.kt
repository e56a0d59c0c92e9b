/*
 * Holds a response's action text and URL, which Gson fills from the matching keys.
 */
package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

data class WebViewContent(
    @SerializedName("action_text")
    var actionText: String,
    @SerializedName("url")
    var url: String)
