/*
 * Validates the account text as it is typed, with the account coming from s and the password
 * looked up from its field. Each edit re-evaluates the login button when a password is already
 * present. It runs the account check only when the raw text is exactly 10 characters long, and
 * clears the error label otherwise.
 */
package app.account.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import timber.log.Timber;

import tw.com.ixralor.view.account.subPage.LoginActivity;

/**
 * 有效性檢查
 */
public final class AccountErrorWatcher implements TextWatcher {
    public final LoginActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public AccountErrorWatcher(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Object[] objArr = new Object[0];
        Timber.d("s  " + s, objArr);
        // Null text does nothing, and the error label keeps its last content.
        if (s != null) {
            AppCompatEditText passwordText = (TextInputEditText) this.activity.findViewById(ViewIds.passwordText);
            Intrinsics.checkNotNullExpressionValue(passwordText, "passwordText");
            CharSequence text = passwordText.getText();
            // An empty password field skips the button update, so the button changes here only
            // once both fields have content.
            boolean z = text == null || text.length() == 0;
            if (!z) {
                LoginActivity loginActivity = this.activity;
                String obj = s.toString();
                AppCompatEditText passwordText2 = (TextInputEditText) this.activity.findViewById(ViewIds.passwordText);
                Intrinsics.checkNotNullExpressionValue(passwordText2, "passwordText");
                loginActivity.updateLoginButtonState(obj, String.valueOf(passwordText2.getText()));
            }
            // The length is taken before trimming but the trimmed text is checked: " 123456789"
            // passes the length test and reaches showAccountError as the 9 characters "123456789".
            if (s.toString().length() == 10) {
                LoginActivity.showAccountError(this.activity, kotlin.text.StringsKt.trim((CharSequence) String.valueOf(s)).toString());
            } else {
                // Any other length clears the message, so an error from a 10-character input
                // disappears as soon as a character is typed or deleted.
                TextView textView = (TextView) this.activity.findViewById(ViewIds.accountErrorText);
                Intrinsics.checkNotNullExpressionValue(textView, "accountErrorText");
                textView.setText("");
            }
        }
    }
}
