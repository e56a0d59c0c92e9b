package app.account.verification;

import android.view.View;

import tw.com.ixralor.view.account.subPage.identityVerification.PhoneVerificationActivity;

/**
 * Click listener for the back button on PhoneVerificationActivity.
 * Calls onBackPressed when clicked.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    private final PhoneVerificationActivity activity;

    public BackButtonClickListener(PhoneVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The button goes through onBackPressed, so it gets the same handling as the system back
        // action.
        activity.onBackPressed();
    }
}
