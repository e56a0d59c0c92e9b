/*
 * The last step of the chain. It keeps the email result, then checks whether both code and token
 * are non-empty. If so, it returns code, token, name and email as intent extras with result code
 * 303 and closes the activity. Otherwise the activity stays open.
 */
package app.webview.callback;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;
import android.webkit.ValueCallback;


public final class ResultCallback<T> implements ValueCallback<String> {
    public final NameCallback parent;

    @Override
    public void onReceiveValue(String value) {
        if (!Intrinsics.areEqual(value, "null")) {
            this.parent.parent.parent.this$1.this$0.email = String.valueOf(value);
        }
        // Both code and token must be non-empty. An empty one skips the result and keeps the page
        // open.
        if (!Intrinsics.areEqual(this.parent.parent.parent.this$1.this$0.code, "") && !Intrinsics.areEqual(this.parent.parent.parent.this$1.this$0.token, "")) {
            Intent mIntent = new Intent();
            mIntent.putExtra("code", this.parent.parent.parent.this$1.this$0.code);
            mIntent.putExtra("token", this.parent.parent.parent.this$1.this$0.token);
            mIntent.putExtra("name", this.parent.parent.parent.this$1.this$0.name);
            mIntent.putExtra("email", this.parent.parent.parent.this$1.this$0.email);
            // setResult comes before finish() so that the caller receives these extras.
            this.parent.parent.parent.this$1.this$0.setResult(303, mIntent);
            this.parent.parent.parent.this$1.this$0.finish();
        }
    }

    public ResultCallback(NameCallback parent) {
        this.parent = parent;
    }
}
