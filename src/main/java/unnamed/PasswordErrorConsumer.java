/*
 * LiveData observer for the change-password screen that reacts to String values by kind. Kind 0
 * shows the value as a blue toast. Kinds 1, 2 and 3 pass it to
 * ChangePasswordActivity.setTextOrHide for the old-password, new-password and confirm-password
 * error TextViews. The views are looked up with findViewById on every change, so each must be in
 * the current layout.
 */
package unnamed;

import androidx.lifecycle.Observer;
import android.widget.TextView;

import app.ids.ViewIds;
import app.ui.toast.CustomToast;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.view.account.subPage.ChangePasswordActivity;

public final class PasswordErrorConsumer<T> implements Observer {
    public final int kind;
    public final Object activity;

    @Override
    public final void onChanged(Object t) {
        TextView textView;

        switch (this.kind) {
            case 0:
                // A null value fails here before any toast is built.
                Intrinsics.checkNotNullExpressionValue(t, "it");
                new CustomToast().showBlueToast(
                        (ChangePasswordActivity) this.activity, (String) t);
                return;

            case 1:
                String str = (String) t;
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.activity;
                TextView textView2 = (TextView) changePasswordActivity.findViewById(ViewIds.textOldPasswordErrorMessage);
                // The view is checked before the value, so a missing view is reported even when
                // the value is also null.
                Intrinsics.checkNotNullExpressionValue(textView2, "textOldPasswordErrorMessage");
                Intrinsics.checkNotNullExpressionValue(str, "it");
                ChangePasswordActivity.setTextOrHide(changePasswordActivity, textView2, str);
                return;

            case 2:
                String str2 = (String) t;
                ChangePasswordActivity changePasswordActivity2 = (ChangePasswordActivity) this.activity;
                // Kinds 2 and 3 share the textView local and differ only in the view id they look
                // up.
                textView = (TextView) changePasswordActivity2.findViewById(ViewIds.textNewPasswordErrorMessage);
                Intrinsics.checkNotNullExpressionValue(textView, "textNewPasswordErrorMessage");
                Intrinsics.checkNotNullExpressionValue(str2, "it");
                ChangePasswordActivity.setTextOrHide(changePasswordActivity2, textView, str2);
                return;

            case 3:
                String str3 = (String) t;
                ChangePasswordActivity changePasswordActivity3 = (ChangePasswordActivity) this.activity;
                textView = (TextView) changePasswordActivity3.findViewById(ViewIds.textConfirmPasswordErrorMessage);
                Intrinsics.checkNotNullExpressionValue(textView, "textConfirmPasswordErrorMessage");
                Intrinsics.checkNotNullExpressionValue(str3, "it");
                ChangePasswordActivity.setTextOrHide(changePasswordActivity3, textView, str3);
                return;

            default:
                // Any kind outside 0 to 3 throws NullPointerException.
                throw null;
        }
    }

    public PasswordErrorConsumer(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
