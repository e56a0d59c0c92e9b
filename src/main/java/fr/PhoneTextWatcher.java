package fr;

import android.text.Editable;
import android.text.TextWatcher;

import hr.CustomViewsRequired;

import tw.com.ixralor.utils.customView.CustomPhoneEditor;

/**
 * Text watcher of the custom input views, told apart by a case number. Case 0: the phone editor's
 * number changed, so its form checks the required fields again.
 */
public final class PhoneTextWatcher implements TextWatcher {
    private final Object host;
    private final int watcherCase;

    public PhoneTextWatcher(Object host, int watcherCase) {
        this.host = host;
        this.watcherCase = watcherCase;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (watcherCase == 0) {
            CustomViewsRequired required = ((CustomPhoneEditor) host).getCustomViewsRequired();
            if (required != null) {
                required.getCheckRequired();
            }
        }
    }
}
