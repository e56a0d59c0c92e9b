package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as b

data class WebViewContent(
    @b("action_text")
    var actionText: String,
    @b("url")
    var url: String)
