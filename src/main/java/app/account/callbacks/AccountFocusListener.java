/*
 * Runs the account check on the account field's text when the watched view loses focus, so the
 * text is checked even if it never reached the 10-character trigger in AccountErrorWatcher;
 * gaining focus does nothing.
 */
package app.account.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import tw.com.ixralor.view.account.subPage.LoginActivity;

public final class AccountFocusListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;

    public AccountFocusListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            AppCompatEditText accountText = (TextInputEditText) this.activity.findViewById(ViewIds.accountText);
            Intrinsics.checkNotNullExpressionValue(accountText, "accountText");
            Editable it = accountText.getText();
            // A null Editable skips the check; otherwise the untrimmed text is passed, unlike in
            // AccountErrorWatcher.
            if (it != null) {
                LoginActivity.showAccountError(this.activity, it.toString());
            }
        }
    }
}
