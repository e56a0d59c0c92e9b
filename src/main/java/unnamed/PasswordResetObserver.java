/*
 * Reacts to Boolean updates observed for ChangePasswordActivity, chosen by mode. Mode 0 disables
 * sending when the value is true. Mode 1, on true, empties the old, new and confirm password
 * fields and then marks the send button disabled; on false it re-enables sending.
 */
package unnamed;

import androidx.lifecycle.Observer;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.ids.ViewIds;
import tw.com.ixralor.view.account.subPage.ChangePasswordActivity;

public final class PasswordResetObserver<T> implements Observer<T> {
    public final int mode;
    public final Object activity;

    public PasswordResetObserver(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(T value) {
        switch (this.mode) {
            case 0:
                // value must be a non-null Boolean, because the cast unboxes it. In mode 0 a false
                // value leaves the send state unchanged.
                if ((Boolean)value) {
                    ChangePasswordActivity.disableSend((ChangePasswordActivity)this.activity);
                }
                break;
            case 1:
                if ((Boolean)value) {
                    TextInputLayout oldPasswordLayout = (TextInputLayout)((ChangePasswordActivity)this.activity).findViewById(ViewIds.textInputOldPassword);
                    EditText oldPasswordText = oldPasswordLayout.getEditText();
                    // getEditText returns null when the layout holds no EditText, so each clear is
                    // guarded.
                    if (oldPasswordText != null) {
                        oldPasswordText.setText((CharSequence)"");
                    }

                    TextInputLayout newPasswordLayout = (TextInputLayout)((ChangePasswordActivity)this.activity).findViewById(ViewIds.textInputNewPassword);
                    EditText newPasswordText = newPasswordLayout.getEditText();
                    if (newPasswordText != null) {
                        newPasswordText.setText((CharSequence)"");
                    }

                    // The fields are cleared before the send button is disabled, leaving an empty
                    // form with nothing to submit.
                    TextInputLayout confirmPasswordLayout = (TextInputLayout)((ChangePasswordActivity)this.activity).findViewById(ViewIds.textInputConfirmPassword);
                    EditText confirmPasswordText = confirmPasswordLayout.getEditText();
                    if (confirmPasswordText != null) {
                        confirmPasswordText.setText((CharSequence)"");
                    }

                    ((ChangePasswordActivity)this.activity).setSendButtonDisabled();
                } else {
                    ChangePasswordActivity.enableSend((ChangePasswordActivity)this.activity);
                }
                break;
            default:
                // Any other mode throws a NullPointerException.
                throw null;
        }

    }
}
