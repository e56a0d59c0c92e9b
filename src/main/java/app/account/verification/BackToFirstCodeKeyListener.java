/*
 * Moves back from the second verification code field to the first on backspace. On a key-down
 * delete, if field 2 is already empty, field 1 takes focus and its text is cleared, so a single
 * press erases the previous digit.
 */
package app.account.verification;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;

import tw.com.ixralor.view.account.subPage.identityVerification.EnterVerificationNumberActivity;

/**
 * OnKeyListener for verification code field 2 -> field 1 navigation.
 * Handles backspace navigation back to previous field.
 */
public final class BackToFirstCodeKeyListener implements View.OnKeyListener {

    private final EnterVerificationNumberActivity activity;

    public BackToFirstCodeKeyListener(EnterVerificationNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        // A null event throws a NullPointerException before any field is read.
        if (keyEvent == null) {
            throw null;
        }
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (((EditText) activity.findViewById(ViewIds.editVerificationCode2))
                        .getText().toString().equals("")) {
                    ((EditText) activity.findViewById(ViewIds.editVerificationCode1)).requestFocus();
                    ((EditText) activity.findViewById(ViewIds.editVerificationCode1)).setText("");
                }
            }
        }
        // Returning false leaves the event unconsumed, so the EditText's own delete handling still
        // runs when field 2 holds a character.
        return false;
    }
}
