/*
 * Opens WebActivity for a link inside text. When the span is clicked, it builds an Intent that
 * carries the url and title given at construction as the "URL" and "title" extras. The identity
 * verification activity then starts it.
 */
package app.account.verification;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;
import tw.com.ixralor.view.account.subPage.register.WebActivity;

/**
 * ClickableSpan that opens WebActivity with the given URL and title when clicked.
 */
public final class AgreementLinkSpan extends ClickableSpan {
    /**
     * The activity serves both as the Intent's context and as the component that starts
     * WebActivity.
     */
    private final IdentityNumberVerificationActivity activity;
    private final String url;
    private final String title;

    public AgreementLinkSpan(IdentityNumberVerificationActivity activity, String url, String title) {
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        // A null widget ends the click with a NullPointerException before any Intent is built.
        if (widget == null) {
            throw null;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        WebActivity.getUrlKey();
        intent.putExtra("URL", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
