/*
 * Each click on the view this listener is set on calls onBackPressed on the held AboutUsActivity,
 * just as the system Back key would.
 */
package app.account.backbutton;

import android.view.View;

import tw.com.ixralor.view.account.subPage.aboutUs.AboutUsActivity;

public final class AboutUsBackListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    public AboutUsBackListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
