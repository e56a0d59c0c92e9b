package wv

import android.webkit.WebView
import android.webkit.WebViewClient

/** The resume preview's web client: every page the preview links to opens in the same view. */
class ResumePreviewWebClient : WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
