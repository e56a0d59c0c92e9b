package app.account.verification;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.ids.ViewIds;

import kotlin.text.StringsKt;

import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;

/**
 * TextWatcher for identity number input.
 * Rechecks the next step on every change, checks the number once it has ten characters
 * and clears the error message otherwise.
 */
public final class IdentityNumberWatcher implements TextWatcher {
    private final IdentityNumberVerificationActivity activity;

    public IdentityNumberWatcher(IdentityNumberVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) return;
        
        // Runs on every change, before the length test, so the next-step state follows each edit.
        activity.handleNextStep();
        
        // The length test uses the raw text, while the check receives it trimmed. Any other length
        // clears the error text instead of checking.
        if (s.length() == 10) {
            // Has 10 characters - check the trimmed number
            String inputText = StringsKt.trim(String.valueOf(s)).toString();
            activity.showIdentityNumberError(inputText);
        } else {
            // Clear error
            TextView errorText = (TextView) activity.findViewById(ViewIds.IdentityNumberErrorText);
            errorText.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No-op
    }
}
