/*
 * Shows the activity's loading dialog while the observed flag is true and cancels it when the flag
 * turns false.
 */
package app.account.verification;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.view.account.subPage.identityVerification.EnterVerificationNumberActivity;

public final class LoadingDialogObserver<T> implements Observer<Boolean> {

    public final EnterVerificationNumberActivity activity;

    public LoadingDialogObserver(EnterVerificationNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean loading) {

        Intrinsics.checkExpressionValueIsNotNull(loading, "it");
        if (loading) {
            // Show is skipped when the dialog is already up, so repeated true values leave a
            // single dialog. A null value fails the not-null check before the dialog is touched.
            if (!activity.getLoadingDialog().isShowing())
                activity.getLoadingDialog().show();
        } else {
            activity.getLoadingDialog().cancel();
        }
    }
}
