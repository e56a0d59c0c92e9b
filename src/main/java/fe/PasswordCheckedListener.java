package fe;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import tw.com.ixralor.utils.customView.CustomPasswordEditor;

/**
 * Checked-change listener of the custom input views. Case 1: the "show password" box shows the
 * password as text while checked and masks it otherwise, keeping the cursor at the end.
 */
public final class PasswordCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final Object host;
    private final int listenerCase;

    public PasswordCheckedListener(Object host, int listenerCase) {
        this.host = host;
        this.listenerCase = listenerCase;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (listenerCase == 1) {
            EditText password = ((CustomPasswordEditor) host).binding.etPasswordEditor;
            password.setTransformationMethod(isChecked
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            password.setSelection(password.getText().length());
        }
    }
}
