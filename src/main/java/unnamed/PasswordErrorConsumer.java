package unnamed;

import android.widget.TextView;

import app.ids.ViewIds;
import app.ui.toast.CustomToast;
import h2.o.p;
import l2.r.b.d;
import tw.com.ixralor.view.account.subPage.ChangePasswordActivity;

/**
 * Observer for the change-password screen. Kind 0 shows the value as a toast, and kinds 1 to 3
 * route it to the old, new and confirm password error labels. Any other kind throws.
 */
public final class PasswordErrorConsumer<T> implements p {
    public final int kind;
    public final Object activity;

    @Override
    public final void a(Object t) {
        TextView textView;

        switch (this.kind) {
            case 0:
                d.a((Object) t, "it");
                new CustomToast().showBlueToast(
                        (ChangePasswordActivity) this.activity, (String) t);
                return;

            case 1:
                String str = (String) t;
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.activity;
                TextView textView2 = (TextView) changePasswordActivity.getCachedView(ViewIds.textOldPasswordErrorMessage);
                d.a((Object) textView2, "textOldPasswordErrorMessage");
                d.a((Object) str, "it");
                // The three label cases differ only in the view id. Keep each id paired with its
                // password field when editing.
                ChangePasswordActivity.setTextOrHide(changePasswordActivity, textView2, str);
                return;

            case 2:
                String str2 = (String) t;
                ChangePasswordActivity changePasswordActivity2 = (ChangePasswordActivity) this.activity;
                textView = (TextView) changePasswordActivity2.getCachedView(ViewIds.textNewPasswordErrorMessage);
                d.a((Object) textView, "textNewPasswordErrorMessage");
                d.a((Object) str2, "it");
                ChangePasswordActivity.setTextOrHide(changePasswordActivity2, textView, str2);
                return;

            case 3:
                String str3 = (String) t;
                ChangePasswordActivity changePasswordActivity3 = (ChangePasswordActivity) this.activity;
                textView = (TextView) changePasswordActivity3.getCachedView(ViewIds.textConfirmPasswordErrorMessage);
                d.a((Object) textView, "textConfirmPasswordErrorMessage");
                d.a((Object) str3, "it");
                ChangePasswordActivity.setTextOrHide(changePasswordActivity3, textView, str3);
                return;

            default:
                throw null;
        }
    }

    public PasswordErrorConsumer(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
