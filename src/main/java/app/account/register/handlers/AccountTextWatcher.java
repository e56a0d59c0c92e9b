/*
 * Reacts to edits of the account field on the registration screen. If the password and email
 * fields already hold text, it passes the new account text, the current password and the current
 * email to the activity's updateRegisterButton. Separately, it either asks the member repository
 * to check the account or clears the account error label. Every view is looked up through the
 * activity on each call, so the watcher holds no state besides that activity reference.
 */
package app.account.register.handlers;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.ids.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import tw.com.ixralor.view.account.subPage.register.RegisterActivity;

public final class AccountTextWatcher implements TextWatcher {

    /**
     * The activity supplies every view lookup and the member repository used by the callbacks.
     */
    public AccountTextWatcher(RegisterActivity activity) {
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
        // A null s is rejected by throwing, so the later s.toString() calls can't fail.
        if (s == null) {
            Intrinsics.checkNotNullParameter(s, "s");
            throw null;
        }
        TextInputEditText passwordText = (TextInputEditText) this.activity.findViewById(ViewIds.passwordText);
        Intrinsics.checkNotNullExpressionValue(passwordText, "passwordText");
        Editable password = passwordText.getText();
        // A null Editable counts as empty, the same as zero length; an empty password skips the
        // button update but not the account check below.
        boolean isPasswordEmpty = password == null || password.length() == 0;
        if (!isPasswordEmpty) {
            TextInputEditText emailText = (TextInputEditText) this.activity.findViewById(ViewIds.emailText);
            Intrinsics.checkNotNullExpressionValue(emailText, "emailText");
            Editable emailText1 = emailText.getText();
            boolean isEmailEmpty = emailText1 == null || emailText1.length() == 0;
            // The button is updated only when all three fields are non-empty. For example, account
            // "A", password "p" and email "" skip the call. The account argument is taken from s,
            // not read back from the account view.
            if (!isEmailEmpty) {
                String account = s.toString();
                TextInputEditText passwordView = (TextInputEditText) this.activity.findViewById(ViewIds.passwordText);
                Intrinsics.checkNotNullExpressionValue(passwordView, "passwordText");
                Editable currentPassword = passwordView.getText();
                if (currentPassword == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String passwordValue = currentPassword.toString();
                TextInputEditText emailView = (TextInputEditText) this.activity.findViewById(ViewIds.emailText);
                Intrinsics.checkNotNullExpressionValue(emailView, "emailText");
                this.activity.updateRegisterButton(account, passwordValue, String.valueOf(emailView.getText()));
            }
        }
        // a 10-character account is checked right away, otherwise the error is cleared
        if (s.toString().length() == 10) {
            this.activity.getMemberRepository().checkAccount(kotlin.text.StringsKt.trim((CharSequence) String.valueOf(s)).toString());
        } else {
            TextView accountErrorText = (TextView) this.activity.findViewById(ViewIds.accountErrorText);
            Intrinsics.checkNotNullExpressionValue(accountErrorText, "accountErrorText");
            // Moving away from length 10 wipes any message that MessagesObserver put in this
            // label.
            accountErrorText.setText("");
        }
    }

    public final RegisterActivity activity;
}
