/*
 * Observes Boolean LiveData for the registration screen, with the target cast to RegisterActivity.
 * Action 0 shows the progress dialog on true and cancels it on false. Action 1 shows the alert
 * dialog on true and ignores false. Any other code throws NullPointerException, and a null value
 * throws when unboxed.
 */
package unnamed;

import androidx.lifecycle.Observer;
import android.app.Dialog;

import tw.com.ixralor.view.account.subPage.register.RegisterActivity;

public final class RegisterLoadingObserver<T> implements Observer {
    public final int action;
    public final Object target;

    public RegisterLoadingObserver(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            if (bool.booleanValue()) {
                // Nothing here hides the alert dialog on false; only a true value has an effect.
                Dialog networkFailDialog = ((RegisterActivity) this.target).alertDialog;
                networkFailDialog.show();
            }
        } else if (bool.booleanValue()) {
            Dialog loadingDialog = ((RegisterActivity) this.target).progressDialog;
            loadingDialog.show();
        } else {
            Dialog loadingDialog = ((RegisterActivity) this.target).progressDialog;
            // Dialog.cancel dismisses the dialog and also runs any cancel listener set on it.
            loadingDialog.cancel();
        }
    }
}
