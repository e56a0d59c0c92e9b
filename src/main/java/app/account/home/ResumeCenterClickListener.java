/*
 * Opens the resume center activity for the banner's resume when the banner button is tapped,
 * passing its ID under TARGET_RESUME.
 */
package app.account.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import tw.com.ixralor.model.data.responseData.AccountBannerTopData;
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity;

public final class ResumeCenterClickListener implements View.OnClickListener {
    public final TextView view;
    public final AccountFragment fragment;
    public final AccountBannerTopData data;

    @Override
    public final void onClick(View it) {
        // The context is taken from the button the listener was built with, not from the fragment.
        // If it is null, nothing starts.
        Context context = this.view.getContext();
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, WebResumeCenterActivity.class);
            intent.putExtra("TARGET_RESUME", this.data.getResumeID());
            this.fragment.startActivity(intent);
        }

    }

    public ResumeCenterClickListener(TextView view, AccountFragment fragment, AccountBannerTopData data, String url) {
        this.view = view;
        this.fragment = fragment;
        this.data = data;
    }
}
