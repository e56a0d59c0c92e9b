/*
 * Keeps the typed e-mail in the activity's pendingEmail and resets the verify button's label and
 * colour once the text differs from originalEmail.
 */
package contact;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.Contact.ResumeContactActivity;

/** A changed email must be verified again: its button asks to send, as for an unverified one. */
public final class EmailTextWatcher implements TextWatcher {
    private final ResumeContactActivity activity;

    public EmailTextWatcher(ResumeContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.pendingEmail = s.toString();
        // Only a change away from the original touches the button, and this watcher never sets it
        // back; typing the original again leaves the send label in place.
        if (!activity.pendingEmail.equals(activity.originalEmail)) {
            TextView button = (TextView) activity.findCachedViewById(R.id.inputEmailVerificationCode);
            button.setText("發送驗證信");
            button.setTextColor(ContextCompat.getColor(activity, R.color.pink_red_700));
        }
    }
}
