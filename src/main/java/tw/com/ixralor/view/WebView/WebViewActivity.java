/*
 * Hosts one WebView with JavaScript enabled, loads a URL passed in the launching Intent, and shows
 * each page's title in the companyText header. onCreate copies the "value" and "whereLogin" extras
 * into pageType and whereLogin. A page loads only when pageType is one of four accepted names.
 * WebViewBlock routes every navigation: URLs containing "dynamic-link.example" go to another app
 * through an ACTION_VIEW Intent, and all others load in the same WebView. When whereLogin is
 * "APPLE", each finished page starts a getCode() script, and its callback stores the result in
 * code before asking the page for getToken().
 */
package tw.com.ixralor.view.WebView;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ids.ViewIds;
import app.webview.callback.TokenCallback;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import tw.com.ixralor.R;

public final class WebViewActivity extends AppCompatActivity {
    /**
     * Maps view ids to views for findCachedView. It is created on the first lookup, not at
     * construction.
     */
    public HashMap viewCache;

    /**
     * Set in onCreate from the "value" extra, or to the empty string when that extra is missing.
     * An empty value means no page is loaded.
     */
    public String pageType = "";
    /**
     * Set from the "whereLogin" extra. onPageFinished runs the getCode()/getToken() scripts only
     * when this equals "APPLE".
     */
    public String whereLogin = "";
    /**
     * Holds the result of the page's getCode() script. A result of the string "null" leaves the
     * previous value in place.
     */
    public String code = "";
    public String name = "";
    public String email = "";
    public String pendingValue = "";
    public String token = "";
    public String pendingUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // Every lookup of webHtm goes through findCachedView, so these repeated calls all return
        // the same cached WebView.
        WebView webView = (WebView)findCachedView(ViewIds.webHtm);
        Intrinsics.checkNotNullExpressionValue(webView, "webHtm");
        WebSettings webSettings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webSettings");
        webSettings.setJavaScriptEnabled(true);
        webView = (WebView)findCachedView(ViewIds.webHtm);
        Intrinsics.checkNotNullExpressionValue(webView, "webHtm");
        webView.setWebViewClient(new WebViewClient());
        webView = (WebView)findCachedView(ViewIds.webHtm);
        Intrinsics.checkNotNullExpressionValue(webView, "webHtm");
        // The last client set wins, so WebViewBlock is the client that handles navigation and
        // page-finished events.
        webView.setWebViewClient(this.webClient);
        webView = (WebView)findCachedView(ViewIds.webHtm);
        Intrinsics.checkNotNullExpressionValue(webView, "webHtm");
        // The chrome client only receives page titles and copies each one into the header text.
        webView.setWebChromeClient(this.chromeClient);

        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // A missing extra becomes "", so pageType is never null and the equals checks below cannot
        // fail on null.
        String extra = intent.getStringExtra("value");
        if (extra == null) {
            extra = "";
        }

        this.pageType = extra;
        intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        extra = intent.getStringExtra("whereLogin");
        if (extra == null) {
            extra = "";
        }

        this.whereLogin = extra;
        // With an empty pageType nothing is loaded and the WebView stays blank.
        if (!Intrinsics.areEqual(this.pageType, "")) {
            byte pageCase = -1;
            // Matches first by hashCode and then by equals. This maps "ChatResumeWebPage" to 0,
            // "13" to 1, "17" to 2 and "AppleLogin" to 3. Any other string, including one that
            // only shares a hash, leaves pageCase at -1, and no URL is loaded.
            switch(pageType.hashCode()) {
                case -456026498:
                    if (this.pageType.equals("ChatResumeWebPage")) {
                        pageCase = 0;
                    }
                    break;
                case 1492607055:
                    if (this.pageType.equals("AppleLogin")) {
                        pageCase = 3;
                    }
                    break;
                case 1570:
                    if (this.pageType.equals("13")) {
                        pageCase = 1;
                    }
                    break;
                case 1574:
                    if (this.pageType.equals("17")) {
                        pageCase = 2;
                    }
            }

            // All four cases do the same thing: they load the "URL" extra into the WebView.
            switch(pageCase) {
                case 0:
                    webView = (WebView)findCachedView(ViewIds.webHtm);
                    intent = this.getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "intent");
                    webView.loadUrl(intent.getStringExtra("URL"));
                    break;
                case 1:
                    webView = (WebView)findCachedView(ViewIds.webHtm);
                    intent = this.getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "intent");
                    webView.loadUrl(intent.getStringExtra("URL"));
                    break;
                case 2:
                    webView = (WebView)findCachedView(ViewIds.webHtm);
                    intent = this.getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "intent");
                    webView.loadUrl(intent.getStringExtra("URL"));
                    break;
                case 3:
                    webView = (WebView)findCachedView(ViewIds.webHtm);
                    intent = this.getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "intent");
                    webView.loadUrl(intent.getStringExtra("URL"));
            }
        }

        // The back icon only closes this activity. It does not step back through the WebView
        // history.
        ImageButton backButton = (ImageButton)findCachedView(ViewIds.backIcon);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
    }

    /**
     * Calls findViewById only on the first request for an id and caches the result. A null result
     * is stored too, but get then returns null, so that id is looked up again on each later call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Copies every received page title into companyText. A null view or title throws a
     * NullPointerException before super or the header update runs.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            }
            if (title == null) {
                Intrinsics.checkNotNullParameter(title, "title");
                throw null;
            }
            super.onReceivedTitle(view, title);
            TextView companyText = (TextView)WebViewActivity.this.findCachedView(ViewIds.companyText);
            Intrinsics.checkNotNullExpressionValue(companyText, "companyText");
            companyText.setText(title);
        }
    };

    public WebViewClient webClient = new WebViewBlock(this);

    /**
     * Navigation client that keeps a reference to the activity, so it can reach the activity's
     * cached views and its whereLogin and code fields.
     */
    public static final class WebViewBlock extends WebViewClient {
        public final WebViewActivity this$0;

        public WebViewBlock(WebViewActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            }
            if (url == null) {
                Intrinsics.checkNotNullParameter(url, "url");
                throw null;
            }
            super.onPageFinished(view, url);

            WebSettings settings = view.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "view.settings");
            // Once a page finishes, image loading is switched on if the settings had it off, so
            // later pages load images automatically.
            if (!settings.getLoadsImagesAutomatically()) {
                settings = view.getSettings();
                Intrinsics.checkNotNullExpressionValue(settings, "view.settings");
                settings.setLoadsImagesAutomatically(true);
            }

            // An empty whereLogin skips the scripts. For other values, the hash test is confirmed
            // with equals, so only the exact string "APPLE" starts the chain.
            if (!Intrinsics.areEqual(this$0.whereLogin, "")) {
                String loginType = this$0.whereLogin;
                // Apple login: read the code from the page, then the token
                if (loginType.hashCode() == 62491450 && loginType.equals("APPLE")) {
                    ((WebView)this$0.findCachedView(ViewIds.webHtm))
                            .evaluateJavascript("javascript:getCode()", new ScriptCallback(this));
                }
            }
        }

        /**
         * Receives the getCode() result and stores it in the activity's code field. Only then does
         * it ask the page for getToken(), so the two scripts run one after the other rather than
         * at the same time.
         */
        public static final class ScriptCallback implements ValueCallback<String> {
            public final WebViewBlock this$1;

            public ScriptCallback(WebViewBlock block) {
                this.this$1 = block;
            }

            @Override
            public void onReceiveValue(String value) {
                // evaluateJavascript reports a JavaScript null or undefined as the string "null",
                // and that result leaves code untouched. Any other result is stored in its JSON
                // form, so a string result keeps its quotes.
                if (!Intrinsics.areEqual(value, "null")) {
                    this$1.this$0.code = String.valueOf(value);
                }

                ((WebView)this$1.this$0.findCachedView(ViewIds.webHtm))
                        .evaluateJavascript("javascript:getToken()", new TokenCallback<>(this));
            }
        }

        /**
         * Always returns true, so the WebView never follows a link by itself, and this method
         * decides where every URL goes.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            }
            if (url == null) {
                Intrinsics.checkNotNullParameter(url, "url");
                throw null;
            }
            // A case-sensitive substring test anywhere in the URL. For example, a query parameter
            // containing "dynamic-link.example" also sends the whole URL out through ACTION_VIEW.
            if (StringsKt.contains(url, "dynamic-link.example", false)) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                this$0.startActivity(intent);
            } else {
                ((WebView)this$0.findCachedView(ViewIds.webHtm)).loadUrl(url);
            }

            // Returning true after loadUrl keeps in-app links inside this WebView while every
            // redirect still passes through this method first.
            return true;
        }
    }
}
