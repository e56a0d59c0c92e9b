/*
 * Keeps the second of four verification-code boxes at one character and moves focus to the third
 * box once it holds one. Unlike the first box's watcher, it does not check whether all boxes are
 * empty, so it never clears the status message.
 */
package app.account.verification;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.view.account.subPage.identityVerification.EnterVerificationNumberActivity;

public final class SecondCodeWatcher implements TextWatcher {
    public final EnterVerificationNumberActivity activity;

    public SecondCodeWatcher(EnterVerificationNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            EditText editText;
            if (s.length() > 1) {
                // start marks where the new text was inserted, so the newest character wins. For
                // example, "48" with start 1 keeps "8", and the cursor then moves to the end.
                String lastDigit = String.valueOf(s.charAt(start));
                ((EditText) this.activity.findViewById(ViewIds.editVerificationCode2)).setText(lastDigit);
                editText = (EditText) this.activity.findViewById(ViewIds.editVerificationCode2);
                EditText editText2 = (EditText) this.activity.findViewById(ViewIds.editVerificationCode2);
                Intrinsics.checkExpressionValueIsNotNull(editText2, "editVerificationCode2");
                editText.setSelection(editText2.getText().length());
            } else if (s.length() > 0) {

                ((EditText) activity.findViewById(ViewIds.editVerificationCode3)).requestFocus();
                // The cursor goes to the end of box three's current text, so the next character
                // lands after any character already there.
                editText = (EditText) activity.findViewById(ViewIds.editVerificationCode3);
                EditText editText3 = (EditText) activity.findViewById(ViewIds.editVerificationCode3);
                Intrinsics.checkExpressionValueIsNotNull(editText3, "editVerificationCode3");
                editText.setSelection(editText3.getText().length());
            }

        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
