package tw.com.ixralor.model.data.responseData

import i2.e.c.b0.b

data class WebViewContent(
    @b("action_text")
    var actionText: String,
    @b("url")
    var url: String)
