/*
 * The first step of the chain. It stores the token result on the activity reached through
 * this$1.this$0, then calls getName() on the same WebView with NameCallback. Each read starts only
 * inside the previous callback, so token, name and email are read in that order.
 */
package app.webview.callback;

import android.webkit.ValueCallback;
import kotlin.jvm.internal.Intrinsics;
import android.webkit.WebView;

import app.ids.ViewIds;


import tw.com.ixralor.view.WebView.WebViewActivity;

public final class TokenCallback<T> implements ValueCallback<String> {
    public final WebViewActivity.WebViewBlock.ScriptCallback parent;

    @Override // android.webkit.ValueCallback
    public void onReceiveValue(String value) {
        // A JavaScript null comes back as the text "null". In that case the current token is left
        // as it is.
        if (!Intrinsics.areEqual(value, "null")) {
            this.parent.this$1.this$0.token = String.valueOf(value);
        }
        ((WebView) this.parent.this$1.this$0.findCachedView(ViewIds.webHtm)).evaluateJavascript("javascript:getName()", new NameCallback(this));
    }

    public TokenCallback(WebViewActivity.WebViewBlock.ScriptCallback parent) {
        this.parent = parent;
    }
}
