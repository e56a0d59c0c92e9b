/*
 * Restores the remembered account on the login screen when the saved account data has remember-me
 * set, by turning the switch on and filling in the account field. When remember-me is off nothing
 * is changed, so the switch and the field keep whatever they had.
 */
package app.account.callbacks;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.SwitchCompat;

import app.ids.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.view.account.subPage.LoginActivity;

/**
 * 選取 "記住我"後將帳號送入
 */
public final class RememberMeObserver<T> implements Observer {
    public final LoginActivity activity;

    public RememberMeObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onChanged(Object o) {
        AccountData it = (AccountData) o;
        if (it.isRememberMe()) {
            SwitchCompat switchCompat = (SwitchCompat) this.activity.findViewById(ViewIds.rememberSwitch);
            Intrinsics.checkNotNullExpressionValue(switchCompat, "rememberSwitch");
            // Calling jumpDrawablesToCurrentState right after setChecked makes the switch appear
            // already on, without playing the toggle animation.
            switchCompat.setChecked(true);
            ((SwitchCompat) this.activity.findViewById(ViewIds.rememberSwitch)).jumpDrawablesToCurrentState();
            ((TextInputEditText) this.activity.findViewById(ViewIds.accountText)).setText(it.getAccount());
        }
    }
}
