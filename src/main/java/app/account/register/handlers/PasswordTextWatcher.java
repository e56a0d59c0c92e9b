/*
 * Watches the password field on the registration screen. When its text changes and both the
 * account and email fields hold text, it calls the activity's updateRegisterButton with the
 * account, the new password and the email, in that order. It keeps no state besides the activity
 * and makes no validation call, unlike the account watcher.
 */
package app.account.register.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import app.ids.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import tw.com.ixralor.view.account.subPage.register.RegisterActivity;

public final class PasswordTextWatcher implements TextWatcher {

    public PasswordTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null s is rejected by throwing before any view is read.
        if (s == null) {
            Intrinsics.checkNotNullParameter(s, "s");
            throw null;
        }

        TextInputEditText accountText = (TextInputEditText) this.activity.findViewById(ViewIds.accountText);
        Intrinsics.checkNotNullExpressionValue(accountText, "accountText");
        Editable text = accountText.getText();
        // This flag reads the account field; a null Editable or zero length both count as empty
        // and end the method.
        boolean isPhoneEmpty = text == null || text.length() == 0;
        if (!isPhoneEmpty) {
            TextInputEditText emailText = (TextInputEditText) this.activity.findViewById(ViewIds.emailText);
            Intrinsics.checkNotNullExpressionValue(emailText, "emailText");
            Editable emailText1 = emailText.getText();
            boolean isEmailEmpty = emailText1 == null || emailText1.length() == 0;
            // The button is re-evaluated only when account and email are both non-empty; otherwise
            // a password edit has no visible effect here.
            if (!isEmailEmpty) {
                TextInputEditText accountView = (TextInputEditText) this.activity.findViewById(ViewIds.accountText);
                Intrinsics.checkNotNullExpressionValue(accountView, "accountText");
                String account = String.valueOf(accountView.getText());
                // The password comes from s, the text being changed, while account and email are
                // read back from their views.
                String password = s.toString();
                TextInputEditText emailView = (TextInputEditText) this.activity.findViewById(ViewIds.emailText);
                Intrinsics.checkNotNullExpressionValue(emailView, "emailText");
                this.activity.updateRegisterButton(account, password, String.valueOf(emailView.getText()));
            }
        }
    }

    public final RegisterActivity activity;
}
