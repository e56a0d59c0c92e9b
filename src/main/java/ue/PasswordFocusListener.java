package ue;

import android.view.View;

import menulayout.MRTMenuLayoutType;
import tw.com.ixralor.utils.customView.CustomPasswordEditor;
import tw.com.ixralor.view.mrtMenu.MRTMenuActivity;

/**
 * Focus listener of the custom input views. Case 3: the password field's underline follows its focus.
 * Case 7: the MRT menu's search panel shows while its field has focus (back button alone).
 */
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
        } else if (listenerCase == 7) {
            MRTMenuActivity activity = (MRTMenuActivity) host;
            activity.getBinding().llSearch.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            if (hasFocus) {
                activity.setLayoutMode(MRTMenuLayoutType.BACK);
            }
        }
    }
}
