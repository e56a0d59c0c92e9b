/*
 * Checks the identity number when its field loses focus. The field's current text is read and
 * passed to the activity's showIdentityNumberError.
 */
package app.account.verification;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;

import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;

/**
 * OnFocusChangeListener for identity number input field.
 * Checks the identity number when focus is lost.
 */
public final class IdentityNumberFocusListener implements View.OnFocusChangeListener {
    private final IdentityNumberVerificationActivity activity;

    public IdentityNumberFocusListener(IdentityNumberVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing, and only losing it starts the check.
        if (!hasFocus) {
            EditText editText = (EditText) activity.findViewById(ViewIds.editTextIdentityNumber);
            Editable text = editText.getText();
            // A null Editable skips the check. Unlike the ten-character check in the text watcher,
            // the text passed here is not trimmed.
            if (text != null) {
                String inputText = String.valueOf(text);
                activity.showIdentityNumberError(inputText);
            }
        }
    }
}
