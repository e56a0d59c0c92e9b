/*
 * LiveData observer for the login screen that reacts to three Boolean streams, chosen by kind.
 * Kind 0 shows the activity's loadingDialog on true and cancels it on false. Kind 1 shows a blue
 * toast with a fixed message when the value is true and DialogHelper.isActivityNetworkActive
 * reports true for the activity. Kind 2 calls goToIdentityVerificationDefault with null when the
 * value is true. False values do nothing for kinds 1 and 2.
 */
package unnamed;

import androidx.lifecycle.Observer;
import android.app.Dialog;

import app.ui.permission.DialogHelper;
import app.ui.toast.CustomToast;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.view.account.subPage.LoginActivity;

public final class LoginStateConsumer<T> implements Observer {
    public final int kind;
    public final Object activity;

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) t;
                // A null value fails this check before the Boolean is unboxed.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool) {
                    Dialog loadingDialog = ((LoginActivity) this.activity).loadingDialog;
                    // loadingDialog acts as a Kotlin lateinit property: reading it while unset
                    // ends in UninitializedPropertyAccessException, so the activity must create
                    // the dialog before this observer first fires.
                    if (loadingDialog != null) {
                        loadingDialog.show();
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                } else {
                    Dialog loadingDialog2 = ((LoginActivity) this.activity).loadingDialog;
                    if (loadingDialog2 != null) {
                        loadingDialog2.cancel();
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                }

            case 1:
                Boolean bool2 = (Boolean) t;
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                if (bool2.booleanValue()
                        && DialogHelper.isActivityNetworkActive((LoginActivity) this.activity)) {
                    new CustomToast().showBlueToast(
                            (LoginActivity) this.activity, "登入失敗，請再次登入");
                    return;
                }
                return;

            case 2:
                // No null check runs first here, so a null value fails on unboxing with
                // NullPointerException.
                if (((Boolean) t).booleanValue()) {
                    LoginActivity.goToIdentityVerificationDefault((LoginActivity) this.activity, null);
                    return;
                }
                return;

            default:
                // Any other kind throws NullPointerException on the first change.
                throw null;
        }
    }

    public LoginStateConsumer(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
