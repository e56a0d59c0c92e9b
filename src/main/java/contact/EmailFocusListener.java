/*
 * When the e-mail input loses focus, it is swapped back for the shown text, the reverse of
 * EmailTextClickListener.
 */
package contact;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.Contact.ResumeContactActivity;

/** Leaving the e-mail input shows the typed address as text again. */
public final class EmailFocusListener implements View.OnFocusChangeListener {
    private final ResumeContactActivity activity;

    public EmailFocusListener(ResumeContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // The text view gets the input's current text, so edits show before any save; gaining
            // focus does nothing.
            TextView shown = (TextView) activity.findCachedViewById(R.id.editEmailText);
            shown.setText(((EditText) view).getText());
            view.setVisibility(View.GONE);
            shown.setVisibility(View.VISIBLE);
        }
    }
}
