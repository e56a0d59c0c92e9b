package unnamed;

import android.content.Intent;
import android.view.View;

import app.ui.permission.DialogHelper;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;
import tw.com.ixralor.view.account.subPage.register.WebActivity;

/**
 * Variant 0 opens the web page and variant 1 goes back. Other variants throw NullPointerException.
 */
public final class IdentityVerificationClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                ((IdentityNumberVerificationActivity) this.owner).onBackPressed();
            } else {
                throw null;
            }
        } else {
            Intent intent = new Intent((IdentityNumberVerificationActivity) this.owner, WebActivity.class);
            WebActivity.getUrlKey();
            // The URL is fetched from the view model's repository at click time. The title reuses
            // the forget-password string. The extra keys "URL" and "title" must match the keys the
            // receiving activity looks up.
            intent.putExtra("URL", ((IdentityNumberVerificationActivity) this.owner).getViewModel().memberRepository.getForgetPasswordUrl());
            intent.putExtra("title", ((IdentityNumberVerificationActivity) this.owner).getString(R.string.accountLoginForgetPassword));
            DialogHelper.intentToActivityRightIn((IdentityNumberVerificationActivity) this.owner, intent);
        }
    }

    public IdentityVerificationClickListener(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }
}
