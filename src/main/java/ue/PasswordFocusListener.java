package ue;

import android.view.View;

import tw.com.ixralor.utils.customView.CustomPasswordEditor;

/** Focus listener of the custom input views. Case 3: the password field's underline follows its focus. */
public final class PasswordFocusListener implements View.OnFocusChangeListener {
    private final Object host;
    private final int listenerCase;

    public PasswordFocusListener(Object host, int listenerCase) {
        this.host = host;
        this.listenerCase = listenerCase;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (listenerCase == 3) {
            CustomPasswordEditor.Companion.onFocusChanged((CustomPasswordEditor) host, hasFocus);
        }
    }
}
