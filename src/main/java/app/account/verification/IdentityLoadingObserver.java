package app.account.verification;

import androidx.lifecycle.Observer;

import app.login.rx.IdentityVerificationViewModel;

import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;

/**
 * Observer for state changes in IdentityVerificationViewModel.
 * Handles loading dialog visibility and calls createVerificationNumberIntent on the third state.
 */
public final class IdentityLoadingObserver<T> implements Observer {
    private final IdentityNumberVerificationActivity activity;

    public IdentityLoadingObserver(IdentityNumberVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        // The cast expects a VerifyStatus or null. Any other type throws ClassCastException.
        IdentityVerificationViewModel.VerifyStatus status = (IdentityVerificationViewModel.VerifyStatus) obj;
        if (status == null) {
            return;
        }

        // States are told apart by their position in the enum
        switch (status.ordinal()) {
            // Branches follow the declaration order of VerifyStatus, so reordering the enum
            // changes what runs. Ordinals above 2 do nothing.
            case 0:
                activity.loadingDialog.show();
                break;
                
            case 1:
                activity.loadingDialog.cancel();
                break;
                
            case 2:
                activity.loadingDialog.cancel();
                // Only the third state moves on, and it cancels the loading dialog first.
                activity.createVerificationNumberIntent();
                break;
        }
    }
}
