/*
 * Shows a web page whose address arrives in the launching intent, inside a zoomable,
 * JavaScript-enabled WebView with a progress bar and a loading dialog. The on-screen back button
 * and the hardware back key both read back_act, which onStart fills from the intent, to choose
 * which screen to reopen before finishing. Links stay inside the same WebView. A finished page
 * whose URL contains both callapp and closeView closes the activity.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.socks.library.KLog;

/**
 *廣告頁
 */

public class AdView extends AppPublic {
    /**
     * Layout id of the screen that opened this one, read from the BACK_ACT extra in onStart; it
     * stays 0 when no extras are present, which matches none of the layout branches.
     */
    private int back_act;
    private WebView webView1;
    private ProgressBar Pbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContView(R.layout.act_adview, getIntent());
        } catch (Exception e) {
            finish();
        }
        String myURL = "";
        // back_act is read at click time, so onStart has already set it. For act_index nothing is
        // started and the activity just finishes. The login, news, gcmtest and nothing branches
        // open their screen with BACK_ACT set to act_index first.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (back_act == R.layout.act_index) {


                } else if (back_act == R.layout.act_login) {
                    intent.setClass(getCont(), Login.class);
                    bundle.putInt("BACK_ACT", R.layout.act_index);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    pageChange(1);
                } else if (back_act == R.layout.act_news) {
                    intent.setClass(getCont(), News2.class);
                    bundle.putInt("BACK_ACT", R.layout.act_index);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    pageChange(1);

                } else if (back_act == R.layout.gcmtest) {
                    intent.setClass(getCont(), Index.class);
                    bundle.putInt("BACK_ACT", R.layout.act_index);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    pageChange(1);
                } else if (back_act == R.layout.nothing) {
                    intent.setClass(getCont(), Index.class);
                    bundle.putInt("BACK_ACT", R.layout.act_index);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    pageChange(1);
                }

                finish();
                pageChange(1);
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // getString yields null when the adUrl extra is missing, and that value is passed on
            // to loadUrl as is.
            myURL = bundle.getString("adUrl");
        }


        Pbar = (ProgressBar) findViewById(R.id.progressBar3);

        // Dismissed in onPageFinished, so it stays up until the first page finishes loading.
        showLoading(getCont(), "", "頁面載入中，請稍後..");

        webView1 = (WebView) findViewById(R.id.webView1);

        webView1.getSettings().setSupportZoom(true);
        webView1.getSettings().setBuiltInZoomControls(true);
        webView1.getSettings().setUseWideViewPort(true);
        webView1.getSettings().setLoadWithOverviewMode(true);
        webView1.getSettings().setJavaScriptEnabled(true);
        // Exposes JavaScriptInterface to page scripts under the name android.
        webView1.addJavascriptInterface(new JavaScriptInterface(), "android");

        webView1.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.d("shawn0011", "url:" + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                closeLoading();
                // A page can close this screen by navigating to a URL that contains both callapp
                // and closeView.
                if (url.indexOf("callapp") >= 0) {
                    if (url.indexOf("closeView") >= 0) {
                        finish();
                        pageChange(1);
                    }
                }
            }
        });
        webView1.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown while progress is below 100 and hidden at exactly 100; for
                // example, 40 shows it at 40% and 100 hides it.
                if (newProgress < 100) {
                    Pbar.setVisibility(View.VISIBLE);
                }
                Pbar.setProgress(newProgress);
                if (newProgress == 100) {
                    Pbar.setVisibility(View.INVISIBLE);
                }

            }
        });
        KLog.d("shawn0011", "myURL:" + myURL);
        loadUrl(myURL);
    }

    /**
     * Ignores the call until onCreate has found the WebView.
     */
    public void loadUrl(String url) {
        if (webView1 != null)
            webView1.loadUrl(url);
    }

    public class JavaScriptInterface {

        public JavaScriptInterface() {
        }

        @JavascriptInterface
        public String callJavaMethod() {
            Log.i("info", "called from javascript execute in java");
            return "this is return params from java";
        }

    }

    /**
     * Back first walks the WebView history; only when there is none does back_act pick the next
     * screen. Index is reopened as the root of a new task, clearing earlier activities. News2 is
     * simply started. Any other value just finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView1.canGoBack()) {
                webView1.goBack();
            } else if (back_act == R.layout.act_index) {
                Intent intent = new Intent();
                intent.setClass(getCont(), Index.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                pageChange(1);

            } else if (back_act == R.layout.act_news) {
                Intent intent = new Intent();
                intent.setClass(getCont(), News2.class);
                startActivity(intent);
                finish();
                pageChange(1);
            } else if (back_act == R.layout.nothing) {
                Intent intent = new Intent();
                intent.setClass(getCont(), Index.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                pageChange(1);
            } else {
                finish();
                pageChange(1);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs after onCreate, so back_act is set by the time the user triggers a back listener, but
     * not while onCreate itself runs.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                back_act = bundle.getInt("BACK_ACT");
            }
        } catch (NullPointerException e) {

        }

    }

}
