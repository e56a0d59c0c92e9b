/*
 * Validates a registration field when it loses focus and writes a result message beneath it, red
 * for a problem and turquoise for the correct-format string. Variant 0 checks the account text
 * with validateAccount. Variant 1 maps the password's checkPasswordStrength code to a message.
 * Variant 2 checks the email with the validator's isValidEmail. Gaining focus does nothing, and a
 * field whose getText returns null is skipped. Views are looked up through findViewById on the
 * RegisterActivity owner on each call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.ids.ViewIds;
import app.feature.jobs.LoginViewModel;

import com.google.android.material.textfield.TextInputEditText;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.register.RegisterActivity;

public final class RegisterFocusChangeListener implements View.OnFocusChangeListener {
    public final int variant;
    public final Object owner;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View it, boolean hasFocus) {
        String theFormat;
        String str;
        TextView emailErrorText;
        int i = this.variant;
        // Red error color by default. Only the account branch switches it to turquoise on success,
        // before its single setTextWithColor call.
        int i2 = R.color.colorChatDeleteChannel;
        if (i != 0) {
            // Fixed warning text shown under the email field when validation fails.
            String warningInfo = "請輸入 Email";
            if (i == 1) {
                // Validation happens only on blur. Focus listeners are not called while text is
                // typed, so the message changes only when the field is left.
                if (!hasFocus) {
                    AppCompatEditText passwordText = (TextInputEditText) ((RegisterActivity) this.owner).findViewById(ViewIds.passwordText);
                    Intrinsics.checkNotNullExpressionValue(passwordText, "passwordText");
                    Editable it2 = passwordText.getText();
                    if (it2 != null) {
                        // Code 0, code 1, and codes 2 or 3 each give a red message, and 200 gives
                        // the turquoise TheCorrectFormat text. Any other code leaves the previous
                        // message as it was.
                        int passwordStrength = ((RegisterActivity) this.owner).getMemberRepository().checkPasswordStrength(it2.toString());
                        if (passwordStrength == 0) {
                            TextView passwordErrorText2 = (TextView) ((RegisterActivity) this.owner).findViewById(ViewIds.passwordErrorText);
                            Intrinsics.checkNotNullExpressionValue(passwordErrorText2, "passwordErrorText");
                            passwordErrorText2.setText("密碼長度必須六到二十位");
                            passwordErrorText2.setTextColor(ContextCompat.getColor((RegisterActivity) this.owner, R.color.colorChatDeleteChannel));
                        } else if (passwordStrength == 1) {
                            TextView passwordErrorText3 = (TextView) ((RegisterActivity) this.owner).findViewById(ViewIds.passwordErrorText);
                            Intrinsics.checkNotNullExpressionValue(passwordErrorText3, "passwordErrorText");
                            passwordErrorText3.setText("格式不符");
                            passwordErrorText3.setTextColor(ContextCompat.getColor((RegisterActivity) this.owner, R.color.colorChatDeleteChannel));
                        } else if (passwordStrength == 2 || passwordStrength == 3) {
                            TextView passwordErrorText4 = (TextView) ((RegisterActivity) this.owner).findViewById(ViewIds.passwordErrorText);
                            Intrinsics.checkNotNullExpressionValue(passwordErrorText4, "passwordErrorText");
                            passwordErrorText4.setText("密碼必須由英文與數字組成");
                            passwordErrorText4.setTextColor(ContextCompat.getColor((RegisterActivity) this.owner, R.color.colorChatDeleteChannel));
                        } else if (passwordStrength == 200) {
                            TextView passwordErrorText5 = (TextView) ((RegisterActivity) this.owner).findViewById(ViewIds.passwordErrorText);
                            Intrinsics.checkNotNullExpressionValue(passwordErrorText5, "passwordErrorText");
                            String string = ((RegisterActivity) this.owner).getString(R.string.TheCorrectFormat);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.TheCorrectFormat)");
                            passwordErrorText5.setText(string);
                            passwordErrorText5.setTextColor(ContextCompat.getColor((RegisterActivity) this.owner, R.color.turquoise));
                        }
                    }
                }
            } else if (i != 2) {
                // Variants other than 0 to 2 throw NullPointerException through throw null.
                throw null;
            } else if (!hasFocus) {
                AppCompatEditText emailText = (TextInputEditText) ((RegisterActivity) this.owner).findViewById(ViewIds.emailText);
                Intrinsics.checkNotNullExpressionValue(emailText, "emailText");
                Editable it3 = emailText.getText();
                if (it3 != null) {
                    LoginViewModel memberRepository = ((RegisterActivity) this.owner).getMemberRepository();
                    // String.valueOf of the Editable yields its current text for the validator.
                    String valueOf = String.valueOf(it3);
                    if (memberRepository.validator.isValidEmail(valueOf)) {
                        emailErrorText = (TextView) ((RegisterActivity) this.owner).findViewById(ViewIds.emailErrorText);
                        Intrinsics.checkNotNullExpressionValue(emailErrorText, "emailErrorText");
                        emailErrorText.setText(((RegisterActivity) this.owner).getString(R.string.TheCorrectFormat));
                        emailErrorText.setTextColor(ContextCompat.getColor((RegisterActivity) this.owner, R.color.turquoise));
                        // Returning here keeps the red warning below from replacing the success
                        // text.
                        return;
                    }
                    TextView emailErrorText2 = (TextView) ((RegisterActivity) this.owner).findViewById(ViewIds.emailErrorText);
                    Intrinsics.checkNotNullExpressionValue(emailErrorText2, "emailErrorText");
                    emailErrorText2.setText(warningInfo);
                    emailErrorText2.setTextColor(ContextCompat.getColor((RegisterActivity) this.owner, R.color.colorChatDeleteChannel));
                }
            }
        } else if (!hasFocus) {
            AppCompatEditText accountText = (TextInputEditText) ((RegisterActivity) this.owner).findViewById(ViewIds.accountText);
            Intrinsics.checkNotNullExpressionValue(accountText, "accountText");
            Editable it4 = accountText.getText();
            if (it4 != null) {
                // A true result picks TheCorrectFormat and turquoise. A false result keeps red and
                // picks the checkTWPID string.
                if (((RegisterActivity) this.owner).getMemberRepository().validateAccount(it4.toString())) {
                    emailErrorText = (TextView) ((RegisterActivity) this.owner).findViewById(ViewIds.accountErrorText);
                    Intrinsics.checkNotNullExpressionValue(emailErrorText, "accountErrorText");
                    theFormat = ((RegisterActivity) this.owner).getString(R.string.TheCorrectFormat);
                    str = "getString(R.string.TheCorrectFormat)";
                    i2 = R.color.turquoise;
                } else {
                    emailErrorText = (TextView) ((RegisterActivity) this.owner).findViewById(ViewIds.accountErrorText);
                    Intrinsics.checkNotNullExpressionValue(emailErrorText, "accountErrorText");
                    theFormat = ((RegisterActivity) this.owner).getString(R.string.checkTWPID);
                    str = "getString(R.string.checkTWPID)";
                }
                // Both branches set theFormat and str, so this one check covers whichever string
                // was chosen.
                Intrinsics.checkNotNullExpressionValue(theFormat, str);
                ((RegisterActivity) this.owner).setTextWithColor(emailErrorText, i2, theFormat);
            }
        }
    }

    public RegisterFocusChangeListener(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }
}
