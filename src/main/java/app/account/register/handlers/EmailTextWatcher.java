/*
 * Watches the email field on the registration screen. When its text changes and both the account
 * and password fields hold text, it calls the activity's updateRegisterButton with the account,
 * the password and the new email, in that order, the same argument order the account and password
 * watchers use. It makes no validation call of its own and keeps no state besides the activity it
 * was built with.
 */
package app.account.register.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import app.ids.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import tw.com.ixralor.view.account.subPage.register.RegisterActivity;

public final class EmailTextWatcher implements TextWatcher {

    public EmailTextWatcher(RegisterActivity activity) {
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
        // A null s is rejected by throwing, so s.toString() later is always on a real value.
        if (s == null) {
            Intrinsics.checkNotNullParameter(s, "s");
            throw null;
        }

        TextInputEditText accountText = (TextInputEditText) this.activity.findViewById(ViewIds.accountText);
        Intrinsics.checkNotNullExpressionValue(accountText, "accountText");
        Editable text = accountText.getText();
        // A null Editable or zero length both count as empty; an empty account ends the method
        // without touching the button.
        boolean isAccountEmpty = text == null || text.length() == 0;
        if (!isAccountEmpty) {
            TextInputEditText passwordText = (TextInputEditText) this.activity.findViewById(ViewIds.passwordText);
            Intrinsics.checkNotNullExpressionValue(passwordText, "passwordText");
            Editable passwordText1 = passwordText.getText();
            boolean isPasswordEmpty = passwordText1 == null || passwordText1.length() == 0;
            if (!isPasswordEmpty) {
                TextInputEditText accountView = (TextInputEditText) this.activity.findViewById(ViewIds.accountText);
                Intrinsics.checkNotNullExpressionValue(accountView, "accountText");
                // String.valueOf turns the Editable into its text, giving "null" only if getText
                // returned null.
                String account = String.valueOf(accountView.getText());
                TextInputEditText passwordView = (TextInputEditText) this.activity.findViewById(ViewIds.passwordText);
                Intrinsics.checkNotNullExpressionValue(passwordView, "passwordText");
                // The email comes from s, the text being changed, rather than from a fresh read of
                // the email view.
                this.activity.updateRegisterButton(account, String.valueOf(passwordView.getText()), s.toString());
            }
        }
    }

    public final RegisterActivity activity;
}
