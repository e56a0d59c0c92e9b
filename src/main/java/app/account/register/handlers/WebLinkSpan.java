/*
 * Makes a span of text clickable. Tapping it logs the url and opens WebActivity, passing the
 * span's url and title as the "URL" and "title" extras. Each span keeps its own url and title,
 * fixed at construction, so one activity can hold several links.
 */
package app.account.register.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import tw.com.ixralor.view.account.subPage.register.RegisterActivity;
import tw.com.ixralor.view.account.subPage.register.WebActivity;

public final class WebLinkSpan extends ClickableSpan {

    public WebLinkSpan(RegisterActivity activity, String url, String title) {
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View widget) {

        // A null widget is rejected by throwing before anything is logged or started.
        if (widget == null) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            throw null;
        }

        final String message = "text Click " + this.url;
        Object[] args = new Object[0];
        timber.log.Timber.d(message, args);
        Intent intent = new Intent(this.activity, WebActivity.class);
        WebActivity.getUrlKey();
        String userCode = this.url;
        // Intent extras are looked up by exact key, so the receiver must read "URL" and "title"
        // with the same spelling.
        intent.putExtra("URL", userCode);
        intent.putExtra("title", this.title);
        this.activity.startActivity(intent);
    }

    public final String title;
    public final String url;
    public final RegisterActivity activity;
}
