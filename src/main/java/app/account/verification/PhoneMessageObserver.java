/*
 * Shows each message from the observed LiveData as a blue toast on the phone verification
 * activity.
 */
package app.account.verification;

import androidx.lifecycle.Observer;

import app.ui.toast.CustomToast;

import tw.com.ixralor.view.account.subPage.identityVerification.PhoneVerificationActivity;

/**
 * Observer for toast message events from SendCodeViewModel.
 */
public final class PhoneMessageObserver<T> implements Observer {
    private final PhoneVerificationActivity activity;

    public PhoneMessageObserver(PhoneVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        String message = (String) obj;
        // Null and "" both count as no message, so clearing the value never shows an empty toast.
        boolean isNullOrEmpty = (message == null || message.length() == 0);
        if (!isNullOrEmpty) {
            CustomToast toast = new CustomToast();
            toast.showBlueToast(activity, message);
        }
    }
}
