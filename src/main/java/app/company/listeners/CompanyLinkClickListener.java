/*
 * Click handler that passes its stored text and activity to CompanyInfoActivity.openUrl. The
 * clicked view is ignored, so one instance can serve any view.
 */
package app.company.listeners;

import android.view.View;

import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;

public final class CompanyLinkClickListener implements View.OnClickListener {
    public final CompanyInfoActivity activity;
    public final String text;

    @Override
    public final void onClick(View it) {
        CompanyInfoActivity.openUrl(activity, text);
    }

    public CompanyLinkClickListener(CompanyInfoActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }
}
