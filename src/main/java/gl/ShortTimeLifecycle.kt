package gl

import adlistener.AdContentListener
import android.app.Activity
import android.content.Intent
import android.net.Uri
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.responseData.ADContent
import tw.com.ixralor.view.WebView.WebViewActivity

/**
 * A screen showing the text ad (TextAdView.bind): a tapped ad opens as the inquiry screen opens it
 * (target 1 in the in-app web view, 2 in an outside app) and its click is reported.
 */
interface ShortTimeLifecycle : AdContentListener {
    override fun onAdClick(data: ADContent) {
        val activity = this as Activity
        when (data.target) {
            1 -> activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra("url", data.url))
            2 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.url)))
        }
        accountForm("textBanner", "addAidClick", mapOf("ver" to "1", "a_id" to data.aId.toString()))
            .flatMap { folderApi.addAidClick(it) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }
}
