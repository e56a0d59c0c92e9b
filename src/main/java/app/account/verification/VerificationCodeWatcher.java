/*
 * Watches the verification code fields. When the changed text is longer than one character, the
 * character at the edit position is written into the fourth field, and otherwise the fields are
 * tinted black. After each change, the four fields are joined, and a total of four characters is
 * sent to the view model's verifyCode.
 */
package app.account.verification;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.ids.ViewIds;

import tw.com.ixralor.view.account.subPage.identityVerification.EnterVerificationNumberActivity;

/**
 * TextWatcher for the verification code input fields.
 * Puts overflowing input into the fourth field and submits the code once all four fields are filled.
 */
public final class VerificationCodeWatcher implements TextWatcher {

    private final EnterVerificationNumberActivity activity;

    public VerificationCodeWatcher(EnterVerificationNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No implementation needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) return;
        
        if (s.length() > 1) {
            // For example, if the field holds "3" and "7" is typed after it, s is "37" and start
            // is 1, so field 4 becomes "7" with the cursor at its end.
            String temp = String.valueOf(s.charAt(start));
            ((EditText) activity.findViewById(ViewIds.editVerificationCode4)).setText(temp);
            ((EditText) activity.findViewById(ViewIds.editVerificationCode4))
                    .setSelection(((EditText) activity.findViewById(ViewIds.editVerificationCode4))
                            .getText().length());
        } else {
            // A change that leaves at most one character resets the field tint to black.
            activity.tintEditFields(android.R.color.black);
        }

        // Create code from all four fields
        String code1 = ((EditText) activity.findViewById(ViewIds.editVerificationCode1)).getText().toString();
        String code2 = ((EditText) activity.findViewById(ViewIds.editVerificationCode2)).getText().toString();
        String code3 = ((EditText) activity.findViewById(ViewIds.editVerificationCode3)).getText().toString();
        String code4 = ((EditText) activity.findViewById(ViewIds.editVerificationCode4)).getText().toString();
        // The fields are joined in order 1 to 4, so their order on screen is the order of the
        // code.
        String code = code1 + code2 + code3 + code4;

        // For example, "1", "2", "3", "4" join to "1234" and are submitted, while any empty field
        // keeps the total under four and nothing is sent.
        if (code.length() == 4) {
            activity.getViewModel().verifyCode(code);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No implementation needed
    }
}
