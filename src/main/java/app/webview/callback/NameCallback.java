/*
 * The second step of a chain of JavaScript reads on the page's WebView. It keeps the name result
 * on the activity, then calls getEmail() and passes that result to ResultCallback.
 */
package app.webview.callback;

import android.webkit.ValueCallback;
import kotlin.jvm.internal.Intrinsics;
import android.webkit.WebView;

import app.ids.ViewIds;


public final class NameCallback<T> implements ValueCallback<String> {
    public final TokenCallback parent;

    @Override // android.webkit.ValueCallback
    public void onReceiveValue(String value) {
        // evaluateJavascript returns a JSON value, so a JavaScript null arrives as the text
        // "null". In that case the earlier name is kept.
        if (!Intrinsics.areEqual(value, "null")) {
            this.parent.parent.this$1.this$0.name = String.valueOf(value);
        }
        ((WebView) this.parent.parent.this$1.this$0.findCachedView(ViewIds.webHtm)).evaluateJavascript("javascript:getEmail()", new ResultCallback(this));
    }

    public NameCallback(TokenCallback parent) {
        this.parent = parent;
    }
}
