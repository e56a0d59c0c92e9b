/*
 * Follows the send-code status by its enum position. The first state shows the activity's loading
 * dialog and the second cancels it. The third cancels it and opens EnterVerificationNumberActivity
 * with a right-in transition, passing the stored phone number. Null and any other position are
 * ignored.
 */
package app.account.verification;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.login.rx.SendCodeViewModel;
import app.ui.permission.DialogHelper;

import tw.com.ixralor.view.account.subPage.identityVerification.EnterVerificationNumberActivity;
import tw.com.ixralor.view.account.subPage.identityVerification.PhoneVerificationActivity;

/**
 * Observer for state changes in SendCodeViewModel.
 * Handles loading dialog visibility and opens EnterVerificationNumberActivity on the third state.
 */
public final class PhoneVerificationStateObserver<T> implements Observer {
    private final PhoneVerificationActivity activity;

    public PhoneVerificationStateObserver(PhoneVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        SendCodeViewModel.SendCodeStatus status = (SendCodeViewModel.SendCodeStatus) obj;
        if (status == null) {
            return;
        }

        // States are told apart by their position in the enum
        switch (status.ordinal()) {
            case 0:
                activity.getLoadingDialog().show();
                break;
            case 1:
                activity.getLoadingDialog().cancel();
                break;
            case 2:
                activity.getLoadingDialog().cancel();
                // This is the number that the send-code click handler stored on the activity
                // before starting the request, so the next screen receives the number the code was
                // sent to.
                String phoneNumber = activity.phoneNumber;
                Intent intent = new Intent(activity, EnterVerificationNumberActivity.class);
                EnterVerificationNumberActivity.getPhoneNumberKey();
                // The number travels under the "phoneNumber" extra key.
                intent.putExtra("phoneNumber", phoneNumber);
                DialogHelper.intentToActivityRightIn(activity, intent);
                break;
        }
    }
}
