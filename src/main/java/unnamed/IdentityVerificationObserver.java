/*
 * Observes Boolean LiveData for IdentityNumberVerificationActivity, with index choosing which
 * stream this instance reacts to. Index 0 enables or disables the send button. Indexes 1 and 2
 * move to the password step or the new-account step. Index 3 shows or cancels the loading dialog.
 * Index 4 leaves for MainActivity, and index 5 creates the verification-number intent. Indexes 1,
 * 2, 4 and 5 act only on true and ignore false. A null value fails the not-null check, and unknown
 * indexes throw.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;
import tw.com.ixralor.view.main.MainActivity;

public final class IdentityVerificationObserver<T> implements Observer {
    public final int index;
    public final Object activity;

    public IdentityVerificationObserver(int i, Object obj) {
        this.index = i;
        this.activity = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is cast before branching, so a non-Boolean emission throws ClassCastException
        // for every index.
        Boolean bool = (Boolean) obj;
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                // A null emission throws here, naming "it".
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    ((IdentityNumberVerificationActivity) this.activity).showEnterPasswordStep();
                    return;
                }
                return;
            } else if (i == 2) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    ((IdentityNumberVerificationActivity) this.activity).showNewAccountStep();
                    return;
                }
                return;
            } else if (i == 3) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    ((IdentityNumberVerificationActivity) this.activity).loadingDialog.show();
                    return;
                } else {
                    ((IdentityNumberVerificationActivity) this.activity).loadingDialog.cancel();
                    return;
                }
            } else if (i == 4) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    // The keyboard is hidden before MainActivity starts. This activity is then
                    // finished.
                    ((IdentityNumberVerificationActivity) this.activity).hideKeyboard();
                    Intent intent = new Intent((IdentityNumberVerificationActivity) this.activity, MainActivity.class);
                    ((IdentityNumberVerificationActivity) this.activity).startActivity(intent);
                    ((IdentityNumberVerificationActivity) this.activity).finish();
                    return;
                }
                return;
            } else if (i == 5) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    ((IdentityNumberVerificationActivity) this.activity).createVerificationNumberIntent();
                    return;
                }
                return;
            } else {
                // Indexes above 5 throw.
                throw null;
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            // The logic is inverted: true disables the send button and false enables it.
            if (bool.booleanValue()) {
                ((IdentityNumberVerificationActivity) this.activity).disableSendButton();
            } else {
                ((IdentityNumberVerificationActivity) this.activity).enableSendButton();
            }
        }
    }
}
