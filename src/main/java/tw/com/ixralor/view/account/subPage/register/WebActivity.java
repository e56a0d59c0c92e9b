/*
 * Shows a web page in an in-app WebView, taking the URL and an optional title from the launching
 * intent under the keys "URL" and "title". onCreate sets up the toolbar, configures the WebView,
 * loads the page and wires the back button. onBackPressed steps back through the WebView's page
 * history before it closes the screen. onDestroy clears the WebView's form data and history. All
 * view access goes through the cached lookup, so each id is resolved by findViewById once.
 */
package tw.com.ixralor.view.account.subPage.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ids.ViewIds;
import app.ui.permission.DialogHelper;
import app.util.Utils;
import timber.log.Timber;

import java.util.HashMap;

import tw.com.ixralor.R;

public final class WebActivity extends AppCompatActivity {
    /**
     * Maps view id to View; it stays null until the first lookup creates it.
     */
    public HashMap _$_findViewCache;

    // Looks up a view by id once and caches it for later calls.
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null result from findViewById is also stored, but get then returns null again, so that
        // id is looked up afresh on the next call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Returns the same key onCreate reads the URL with, so a caller can put the URL extra under
     * it.
     */
    public static final String getUrlKey() {
        return "URL";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.account_register_activity_web);
        Intent intent = getIntent();
        String intentString = Utils.getIntentString(intent, "URL");
        Intent intent2 = getIntent();
        String intentString2 = Utils.getIntentString(intent2, "title");
        Timber.d("url " + intentString, new Object[0]);
        // The toolbar is only shown when a title was passed in.
        boolean z = intentString2 == null || intentString2.length() == 0;
        if (z) {
            Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.toolbar);
            // The toolbar's visibility later decides how back press closes the
            // screen.
            toolbar.setVisibility(View.GONE);
        } else {
            Toolbar toolbar2 = (Toolbar) _$_findCachedViewById(ViewIds.toolbar);
            toolbar2.setVisibility(View.VISIBLE);
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.titleText);
            textView.setText(intentString2);
        }
        WebView webView = (WebView) _$_findCachedViewById(ViewIds.ruleWebView);
        webView.setWebChromeClient(new WebChromeClient());
        WebView webView2 = (WebView) _$_findCachedViewById(ViewIds.ruleWebView);
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // passing them to another app.
        webView2.setWebViewClient(new WebViewClient());
        WebView webView3 = (WebView) _$_findCachedViewById(ViewIds.ruleWebView);
        WebSettings settings = webView3.getSettings();
        // With built-in zoom on and display controls off, pinch zoom works without on-screen zoom
        // buttons.
        settings.setBuiltInZoomControls(true);
        WebView webView4 = (WebView) _$_findCachedViewById(ViewIds.ruleWebView);
        WebSettings settings2 = webView4.getSettings();
        settings2.setDisplayZoomControls(false);
        WebView webView5 = (WebView) _$_findCachedViewById(ViewIds.ruleWebView);
        WebSettings settings3 = webView5.getSettings();
        settings3.setJavaScriptEnabled(true);
        ((WebView) _$_findCachedViewById(ViewIds.ruleWebView)).getSettings().setSupportZoom(true);
        ((WebView) _$_findCachedViewById(ViewIds.ruleWebView)).loadUrl(intentString);
        ((ImageButton) _$_findCachedViewById(ViewIds.backImage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogHelper.finishRightOut(WebActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Example: after the user follows two links, the first two back presses return through
        // those pages, and only the third leaves the screen.
        if (((WebView) _$_findCachedViewById(ViewIds.ruleWebView)).canGoBack()) {
            ((WebView) _$_findCachedViewById(ViewIds.ruleWebView)).goBack();
            return;
        }
        super.onBackPressed();
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds.toolbar);
        // The toolbar is GONE when no title was passed, so an untitled screen closes through
        // finish().
        if (toolbar.getVisibility() != View.VISIBLE) {
            finish();
        } else {
            DialogHelper.finishRightOut(this);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is still reached through the cache here, after super.onDestroy has run.
        super.onDestroy();
        ((WebView) _$_findCachedViewById(ViewIds.ruleWebView)).clearFormData();
        ((WebView) _$_findCachedViewById(ViewIds.ruleWebView)).clearHistory();
    }
}
