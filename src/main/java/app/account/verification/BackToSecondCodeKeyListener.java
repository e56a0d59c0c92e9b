/*
 * Moves back from the third verification code field to the second on backspace. When delete is
 * pressed down while field 3 is empty, field 2 gets focus and is emptied, so the user erases the
 * earlier digit without tapping it.
 */
package app.account.verification;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;

import tw.com.ixralor.view.account.subPage.identityVerification.EnterVerificationNumberActivity;

/**
 * OnKeyListener for verification code field 3 -> field 2 navigation.
 * Handles backspace navigation back to previous field.
 */
public final class BackToSecondCodeKeyListener implements View.OnKeyListener {

    private final EnterVerificationNumberActivity activity;

    public BackToSecondCodeKeyListener(EnterVerificationNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        if (keyEvent == null) {
            throw null;
        }
        // Only ACTION_DOWN with KEYCODE_DEL is acted on, and every other key or action passes
        // through unchanged.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (((EditText) activity.findViewById(ViewIds.editVerificationCode3))
                        .getText().toString().equals("")) {
                    ((EditText) activity.findViewById(ViewIds.editVerificationCode2)).requestFocus();
                    ((EditText) activity.findViewById(ViewIds.editVerificationCode2)).setText("");
                }
            }
        }
        // False keeps the event unconsumed, so a non-empty field 3 still loses its character
        // through normal editing.
        return false;
    }
}
