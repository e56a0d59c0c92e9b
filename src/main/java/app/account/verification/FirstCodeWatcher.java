/*
 * Keeps the first of four verification-code boxes at one character and moves focus to the second
 * box once it holds one. After every change it also sums the lengths of all four boxes and clears
 * the status message when they are all empty.
 */
package app.account.verification;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.view.account.subPage.identityVerification.EnterVerificationNumberActivity;

public final class FirstCodeWatcher implements TextWatcher {
    public final EnterVerificationNumberActivity activity;

    public FirstCodeWatcher(EnterVerificationNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s != null) {

            // Two or more characters means a character was typed into a box that already held one.
            // Exactly one character moves focus to box two, with the cursor at the end of its
            // text. Empty text takes neither branch.
            if (s.length() > 1) {


                // start is where the new text went in, so the newest character is kept. With "3"
                // in the box, typing 7 after it gives s "37" and start 1, and the box becomes "7".
                // Typing 7 before it gives "73" and start 0, which also gives "7".
                String lastDigit = String.valueOf(s.charAt(start));
                ((EditText) this.activity.findViewById(ViewIds.editVerificationCode1))
                        .setText(lastDigit);

                ((EditText) this.activity.findViewById(ViewIds.editVerificationCode1))
                        .setSelection(
                                ((EditText) this.activity.findViewById(ViewIds
                                        .editVerificationCode1)).getText().length());
            } else if (s.length() > 0) {

                ((EditText) this.activity.findViewById(ViewIds.editVerificationCode2))
                        .requestFocus();
                ((EditText) this.activity.findViewById(ViewIds.editVerificationCode2))
                        .setSelection(
                                ((EditText) this.activity.findViewById(ViewIds
                                        .editVerificationCode2)).getText().length());
            }

            int length = ((EditText) activity.findViewById(ViewIds.editVerificationCode1))

                    .getText().length() +
                    ((EditText) activity.findViewById(ViewIds.editVerificationCode2))

                            .getText().length() +
                    ((EditText) activity.findViewById(ViewIds.editVerificationCode3))

                            .getText().length() +
                    ((EditText) activity.findViewById(ViewIds.editVerificationCode4))

                            .getText().length();

            // This check runs on every change, deletions included, so the message clears only when
            // all four boxes are empty.
            if (length == 0) {
                TextView CodeStatusText =

                        (TextView) activity.findViewById(ViewIds.CodeStatusText);

                Intrinsics.checkExpressionValueIsNotNull(CodeStatusText, "CodeStatusText");
                CodeStatusText.setText("");
            }
        }

    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
