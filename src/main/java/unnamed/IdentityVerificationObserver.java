package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;
import tw.com.ixralor.view.main.MainActivity;

/**
 * Observes Boolean LiveData on the identity number verification screen. activity must be an
 * IdentityNumberVerificationActivity. Any index outside 0..5 throws NullPointerException.
 */
public final class IdentityVerificationObserver<T> implements Observer {
    public final int index;
    public final Object activity;

    public IdentityVerificationObserver(int i, Object obj) {
        this.index = i;
        this.activity = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.a((Object) bool, "it");
                // Indices 1, 2, 4 and 5 act only on true. A false value does nothing, so these
                // observers never undo a step.
                if (bool.booleanValue()) {
                    IdentityNumberVerificationActivity.showEnterPasswordStep((IdentityNumberVerificationActivity) this.activity);
                    return;
                }
                return;
            } else if (i == 2) {
                Intrinsics.a((Object) bool, "it");
                if (bool.booleanValue()) {
                    IdentityNumberVerificationActivity.showNewAccountStep((IdentityNumberVerificationActivity) this.activity);
                    return;
                }
                return;
            } else if (i == 3) {
                Intrinsics.a((Object) bool, "it");
                if (bool.booleanValue()) {
                    // Index 3 is the only one besides index 0 that reacts to both values: true
                    // shows the loading dialog and false cancels it.
                    IdentityNumberVerificationActivity.getLoadingDialog((IdentityNumberVerificationActivity) this.activity).show();
                    return;
                } else {
                    IdentityNumberVerificationActivity.getLoadingDialog((IdentityNumberVerificationActivity) this.activity).cancel();
                    return;
                }
            } else if (i == 4) {
                Intrinsics.a((Object) bool, "it");
                if (bool.booleanValue()) {
                    // The keyboard is hidden before MainActivity starts. This activity is not
                    // finished here.
                    IdentityNumberVerificationActivity.hideKeyboard((IdentityNumberVerificationActivity) this.activity);
                    Intent intent = new Intent((IdentityNumberVerificationActivity) this.activity, MainActivity.class);
                    ((IdentityNumberVerificationActivity) this.activity).startActivity(intent);
                    return;
                }
                return;
            } else if (i == 5) {
                Intrinsics.a((Object) bool, "it");
                if (bool.booleanValue()) {
                    IdentityNumberVerificationActivity.createVerificationNumberIntent((IdentityNumberVerificationActivity) this.activity);
                    return;
                }
                return;
            } else {
                throw null;
            }
        } else {
            Intrinsics.a((Object) bool, "it");
            // true disables the send button and false enables it again, so the button follows the
            // value in both directions.
            if (bool.booleanValue()) {
                IdentityNumberVerificationActivity.disableSendButtonFor((IdentityNumberVerificationActivity) this.activity);
            } else {
                IdentityNumberVerificationActivity.enableSendButtonFor((IdentityNumberVerificationActivity) this.activity);
            }
        }
    }
}
