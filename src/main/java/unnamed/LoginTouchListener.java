/*
 * Gives press feedback on login-screen controls and sends the login request. Kind 0 tints the
 * login button with a pressed color on touch down and restores the primary tint on up or cancel,
 * sending the login only on up. Kinds 1 to 3 recolor the touched view's stroke through
 * LoginActivity.setStrokeColor on down, and restore one shared inactive stroke color on up or
 * cancel. A kind outside 0 to 3 throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import app.ids.ViewIds;
import app.feature.jobs.MemberLoginViewModel;

import com.google.android.material.textfield.TextInputEditText;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.LoginActivity;

public final class LoginTouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * Held as Object and cast to LoginActivity wherever it is used, so it must be that activity.
     */
    public final Object activity;
    public LoginTouchListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kinds 1 to 3 return false for every action, so the view's own touch handling, including
     * clicks, still runs after each stroke change.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullExpressionValue(event, "event");
                // Every action other than DOWN, UP and CANCEL returns false and changes nothing.
                switch (event.getAction()) {
                    // Returning true consumes the down event, so the button's own touch handling
                    // does not receive it; the login is started from this listener's ACTION_UP
                    // path instead.
                    case MotionEvent.ACTION_DOWN:
                        ((AppCompatTextView) ((LoginActivity) this.activity).findViewById(ViewIds.loginBtn)).setSupportBackgroundTintList(
                                ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(((LoginActivity) this.activity), R.color.colorChatSendOnPress)));
                        return true;
                    case MotionEvent.ACTION_UP:
                    // Release and cancel both restore the primary tint; only release then sends the
                    // login with the typed account, the password and the remember switch state.
                    case MotionEvent.ACTION_CANCEL:
                        // The button is looked up by id on each event, and
                        // checkNotNullExpressionValue fails if the layout has no loginBtn.
                        AppCompatTextView loginBtn = (AppCompatTextView) ((LoginActivity) this.activity).findViewById(ViewIds.loginBtn);
                        Intrinsics.checkNotNullExpressionValue(loginBtn, "loginBtn");
                        loginBtn.setSupportBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(((LoginActivity) this.activity), R.color.colorPrimary)));
                        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                            return false;
                        }
                        // Reached only on ACTION_UP. The fields are read right before the call, so
                        // the text typed up to the release is what gets sent.
                        MemberLoginViewModel viewModel = ((LoginActivity) this.activity).getMemberViewModel();
                        AppCompatEditText accountText = (TextInputEditText) ((LoginActivity) this.activity).findViewById(ViewIds.accountText);
                        Intrinsics.checkNotNullExpressionValue(accountText, "accountText");
                        // String.valueOf turns a null Editable into the text null, so account is
                        // never a null reference.
                        String account = String.valueOf(accountText.getText());
                        AppCompatEditText passwordText = (TextInputEditText) ((LoginActivity) this.activity).findViewById(ViewIds.passwordText);
                        Intrinsics.checkNotNullExpressionValue(passwordText, "passwordText");
                        // 沒有null, String就行
                        String password = String.valueOf(passwordText.getText());
                        SwitchCompat rememberSwitch = (SwitchCompat) ((LoginActivity) this.activity).findViewById(ViewIds.rememberSwitch);
                        Intrinsics.checkNotNullExpressionValue(rememberSwitch, "rememberSwitch");
                        // In Kotlin's default-argument convention the mask 16 is bit 4, so the
                        // fifth argument, passed as null, is replaced by that parameter's default
                        // value; the third argument is sent as an empty string.
                        MemberLoginViewModel.login$default(viewModel, account, password, "", rememberSwitch.isChecked(), null, 16);
                        return false;
                    default:
                        return false;
                }
            // Kind 1 presses to the Facebook active color, while up and cancel use the Google
            // inactive stroke color, the same restore color used by kinds 2 and 3.
            case 1:
                Intrinsics.checkNotNullExpressionValue(event, "event");
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LoginActivity loginActivity = (LoginActivity) this.activity;
                        // The touched view v is passed to setStrokeColor, so one listener instance
                        // can serve whichever view it is attached to.
                        Intrinsics.checkNotNullExpressionValue(v, "v");
                        LoginActivity.setStrokeColor(loginActivity, v, R.color.colorAccountLoginRegisterFacebookActive, 1.0F);
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        LoginActivity loginActivity2 = (LoginActivity) this.activity;
                        Intrinsics.checkNotNullExpressionValue(v, "v");
                        LoginActivity.setStrokeColor(loginActivity2, v, R.color.colorAccountLoginRegisterGoogleStrokeInActive, 1.0F);
                        return false;
                    default:
                        return false;
                }
            // Kind 2 presses to the Google active color.
            case 2:
                Intrinsics.checkNotNullExpressionValue(event, "event");
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LoginActivity loginActivity = (LoginActivity) this.activity;
                        Intrinsics.checkNotNullExpressionValue(v, "v");
                        LoginActivity.setStrokeColor(loginActivity, v, R.color.colorAccountLoginRegisterGoogleActive, 1.0F);
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        LoginActivity loginActivity2 = (LoginActivity) this.activity;
                        Intrinsics.checkNotNullExpressionValue(v, "v");
                        LoginActivity.setStrokeColor(loginActivity2, v, R.color.colorAccountLoginRegisterGoogleStrokeInActive, 1.0F);
                        return false;
                    default:
                        return false;
                }
            // Kind 3 presses to colorJobCompanyDisable and restores like the other kinds; every
            // stroke change in this listener uses width 1.0F.
            case 3:
                Intrinsics.checkNotNullExpressionValue(event, "event");
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LoginActivity loginActivity2 = (LoginActivity) this.activity;
                        Intrinsics.checkNotNullExpressionValue(v, "v");
                        LoginActivity.setStrokeColor(loginActivity2, v, R.color.colorJobCompanyDisable, 1.0F);
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        LoginActivity loginActivity3 = (LoginActivity) this.activity;
                        Intrinsics.checkNotNullExpressionValue(v, "v");
                        LoginActivity.setStrokeColor(loginActivity3, v, R.color.colorAccountLoginRegisterGoogleStrokeInActive, 1.0F);
                        return false;
                    default:
                        return false;
                }
            default:
                throw null;
        }
    }
}
