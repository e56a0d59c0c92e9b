/*
 * Click handler for sharing a company. It logs an analytics event, builds a plain-text ACTION_SEND
 * intent whose subject and body come from string resources, and opens the system chooser. The body
 * template is filled with the company name from the held response and the company id from the
 * activity.
 */
package app.company.listeners;

import android.content.Intent;
import android.view.View;

import java.util.Arrays;

import app.util.Utils;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.CompanyInfoResponse;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;

public final class ShareCompanyClickListener implements View.OnClickListener {
    public final CompanyInfoActivity activity;
    public final CompanyInfoResponse response;

    @Override
    public final void onClick(View it) {
        // The event is logged before the intent is built, so it counts taps even when the user
        // then cancels the chooser.
        Utils.trackUserEvent(CompanyInfoActivity.getAnalytics(activity),
                "click_comp_share", "screen", "comp_info");

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.companyShareCompany));
        String content = activity.getResources().getString(R.string.companyShareCompanyContent);
        Object[] formatArgs = new Object[]{response.getCompanyName(), CompanyInfoActivity.getCompanyId(activity)};
        // The template's placeholders receive the name first and the id second. A template that
        // expects more arguments makes String.format throw.
        String shareContext = String.format(content, Arrays.copyOf(formatArgs, formatArgs.length));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContext);
        // Wrapping the intent in createChooser makes the system show an app picker each time,
        // rather than a default share target.
        activity.startActivity(Intent.createChooser(shareIntent,
                activity.getResources().getString(R.string.companyShareCompany)));
    }

    public ShareCompanyClickListener(CompanyInfoActivity activity, CompanyInfoResponse response) {
        this.activity = activity;
        this.response = response;
    }
}
