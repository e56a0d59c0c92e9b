/*
 * Keeps the third verification-code box at one character and moves focus to the fourth box once it
 * holds one. An empty value takes neither branch.
 */
package app.account.verification;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.ids.ViewIds;

import tw.com.ixralor.view.account.subPage.identityVerification.EnterVerificationNumberActivity;

public final class ThirdCodeWatcher implements TextWatcher {
    public final EnterVerificationNumberActivity activity;

    public ThirdCodeWatcher(EnterVerificationNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s != null) {

            // With more than one character, the character at start (the newest insertion) replaces
            // the box text and the cursor goes to its end. With exactly one, focus moves to box
            // four without repositioning its cursor, unlike the earlier boxes.
            if (s.length() > 1) {


                String lastDigit = String.valueOf(s.charAt(start));
                ((EditText) this.activity.findViewById(ViewIds.editVerificationCode3))
                        .setText(lastDigit);

                ((EditText) this.activity.findViewById(ViewIds.editVerificationCode3))
                        .setSelection(
                                ((EditText) this.activity.findViewById(ViewIds
                                        .editVerificationCode3)).getText().length());

            } else if (s.length() > 0) {

                ((EditText) activity.findViewById(ViewIds.editVerificationCode4)).requestFocus();

            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
