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

import h2.b.k.h;

import java.util.HashMap;

import l2.r.b.d;
import l2.v.k;

import tw.com.ixralor.R;

public final class WebViewActivity extends h {
    public HashMap viewCache;

    public String pageType = "";
    public String whereLogin = "";
    public String loginCode = "";
    public String pendingValue = "";
    public String token = "";
    public String pendingUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        WebView webView = (WebView)findCachedView(ViewIds.webHtm);
        d.a(webView, "webHtm");
        WebSettings webSettings = webView.getSettings();
        d.a(webSettings, "webSettings");
        webSettings.setJavaScriptEnabled(true);
        webView = (WebView)findCachedView(ViewIds.webHtm);
        d.a(webView, "webHtm");
        webView.setWebViewClient(new WebViewClient());
        webView = (WebView)findCachedView(ViewIds.webHtm);
        d.a(webView, "webHtm");
        webView.setWebViewClient(this.webClient);
        webView = (WebView)findCachedView(ViewIds.webHtm);
        d.a(webView, "webHtm");
        webView.setWebChromeClient(this.chromeClient);

        Intent intent = this.getIntent();
        d.a(intent, "intent");
        String extra = i2.e.b.n.d.a(intent, "value");
        if (extra == null) {
            extra = "";
        }

        this.pageType = extra;
        intent = this.getIntent();
        d.a(intent, "intent");
        extra = i2.e.b.n.d.a(intent, "whereLogin");
        if (extra == null) {
            extra = "";
        }

        this.whereLogin = extra;
        if (!d.a((Object) this.pageType, (Object) "")) {
            byte pageCase = -1;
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

            switch(pageCase) {
                case 0:
                    webView = (WebView)findCachedView(ViewIds.webHtm);
                    intent = this.getIntent();
                    d.a(intent, "intent");
                    webView.loadUrl(i2.e.b.n.d.a(intent, "URL"));
                    break;
                case 1:
                    webView = (WebView)findCachedView(ViewIds.webHtm);
                    intent = this.getIntent();
                    d.a(intent, "intent");
                    webView.loadUrl(i2.e.b.n.d.a(intent, "URL"));
                    break;
                case 2:
                    webView = (WebView)findCachedView(ViewIds.webHtm);
                    intent = this.getIntent();
                    d.a(intent, "intent");
                    webView.loadUrl(i2.e.b.n.d.a(intent, "URL"));
                    break;
                case 3:
                    webView = (WebView)findCachedView(ViewIds.webHtm);
                    intent = this.getIntent();
                    d.a(intent, "intent");
                    webView.loadUrl(i2.e.b.n.d.a(intent, "URL"));
            }
        }

        ImageButton backButton = (ImageButton)findCachedView(ViewIds.backIcon);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
    }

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

    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (view == null) {
                d.a("view");
                throw null;
            }
            if (title == null) {
                d.a("title");
                throw null;
            }
            super.onReceivedTitle(view, title);
            TextView companyText = (TextView)WebViewActivity.this.findCachedView(ViewIds.companyText);
            d.a(companyText, "companyText");
            companyText.setText(title);
        }
    };

    public WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (view == null) {
                d.a("view");
                throw null;
            }
            if (url == null) {
                d.a("url");
                throw null;
            }
            super.onPageFinished(view, url);

            WebSettings settings = view.getSettings();
            d.a(settings, "view.settings");
            if (!settings.getLoadsImagesAutomatically()) {
                settings = view.getSettings();
                d.a(settings, "view.settings");
                settings.setLoadsImagesAutomatically(true);
            }

            if (!d.a((Object) WebViewActivity.this.whereLogin, (Object) "")) {
                String loginType = WebViewActivity.this.whereLogin;
                // Apple login: read the code from the page, then the token
                if (loginType.hashCode() == 62491450 && loginType.equals("APPLE")) {
                    ((WebView)WebViewActivity.this.findCachedView(ViewIds.webHtm))
                            .evaluateJavascript("javascript:getCode()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            if (!d.a((Object) value, (Object) "null")) {
                                WebViewActivity.this.loginCode = String.valueOf(value);
                            }

                            ((WebView)WebViewActivity.this.findCachedView(ViewIds.webHtm))
                                    .evaluateJavascript("javascript:getToken()", new TokenCallback<>(this));
                        }
                    });
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (view == null) {
                d.a("view");
                throw null;
            }
            if (url == null) {
                d.a("url");
                throw null;
            }
            if (k.a(url, "dynamic-link.example", false, 2)) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                WebViewActivity.this.startActivity(intent);
            } else {
                ((WebView)WebViewActivity.this.findCachedView(ViewIds.webHtm)).loadUrl(url);
            }

            return true;
        }
    };
}
