/*
 * Each click on the view this listener is attached to calls onBackPressed on the held
 * About518BankActivity, so the tap acts exactly like the system Back key.
 */
package app.account.backbutton;

import android.view.View;

import tw.com.ixralor.view.account.subPage.aboutUs.About518BankActivity;

public final class AboutBankBackListener implements View.OnClickListener {
    public final About518BankActivity activity;

    public AboutBankBackListener(About518BankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
