/*
 * Reacts to each edit of the password text (the CharSequence it receives) by asking the login
 * screen to re-evaluate its login button. It does this only while the account field has text, and
 * passes the current account and the newly typed password. Each change looks up the account field
 * through the activity again rather than keeping a reference to it. The account text is written to
 * the debug log.
 */
package app.account.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import timber.log.Timber;

import tw.com.ixralor.view.account.subPage.LoginActivity;

/**
 * 輸入帳號後，帳號框/密碼框鍵盤狀態有變化時，即時變更登入按鈕狀態；
 */
public final class AccountAutoLoginWatcher implements TextWatcher {
    /**
     * Login screen that owns the account field and the login button; every callback reads its
     * views and calls back into it.
     */
    public final LoginActivity activity;

    /**
     * Left empty: onTextChanged already receives the whole new text, so nothing is needed before
     * or after the edit.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public AccountAutoLoginWatcher(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Object[] objArr = new Object[0];
        // the typed password is kept out of the log
        Timber.d("ss  " + "***", objArr);
        // A null text skips everything, including the button update.
        if (s != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ss  ");
            AppCompatEditText accountText = (TextInputEditText) this.activity.findViewById(ViewIds.accountText);
            Intrinsics.checkNotNullExpressionValue(accountText, "accountText");
            stringBuilder.append((Object) accountText.getText());
            Timber.d(stringBuilder.toString(), new Object[0]);
            AppCompatEditText accountText2 = (TextInputEditText) this.activity.findViewById(ViewIds.accountText);
            Intrinsics.checkNotNullExpressionValue(accountText2, "accountText");
            CharSequence text = accountText2.getText();
            CharSequence charSequence = text;
            // True when the account field has no text; in that case this watcher leaves the button
            // as it was, so typing a password alone does not change it here.
            boolean z = text == null || charSequence.length() == 0;
            if (!z) {
                stringBuilder = new StringBuilder();
                stringBuilder.append("ss input ");
                stringBuilder.append("***");
                stringBuilder.append("  ");
                AppCompatEditText accountText3 = (TextInputEditText) this.activity.findViewById(ViewIds.accountText);
                Intrinsics.checkNotNullExpressionValue(accountText3, "accountText");
                stringBuilder.append(String.valueOf(accountText3.getText()));
                Timber.d(stringBuilder.toString(), new Object[0]);
                LoginActivity loginActivity = this.activity;
                AppCompatEditText accountText4 = (TextInputEditText) this.activity.findViewById(ViewIds.accountText);
                Intrinsics.checkNotNullExpressionValue(accountText4, "accountText");
                // The account comes from the field and the password from s; e.g. account "abc"
                // with typed text "12" calls updateLoginButtonState("abc", "12").
                loginActivity.updateLoginButtonState(String.valueOf(accountText4.getText()), s.toString());
            }
        }
    }
}
