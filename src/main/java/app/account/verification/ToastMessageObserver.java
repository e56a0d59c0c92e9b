/*
 * Shows each message from the identity verification view model as a blue toast on the identity
 * number activity.
 */
package app.account.verification;

import androidx.lifecycle.Observer;

import app.ui.toast.CustomToast;

import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;

/**
 * Observer for toast message events from the IdentityVerificationViewModel.
 */
public final class ToastMessageObserver<T> implements Observer {
    private final IdentityNumberVerificationActivity activity;

    public ToastMessageObserver(IdentityNumberVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        String message = (String) obj;
        // Only null is filtered out. Unlike the phone message observer, an empty string still
        // reaches showBlueToast.
        if (message != null) {
            CustomToast toast = new CustomToast();
            toast.showBlueToast(activity, message);
        }
    }
}
