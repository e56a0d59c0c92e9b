/*
 * A tap swaps the shown e-mail text for its input and focuses it, and EmailFocusListener swaps
 * back when focus leaves.
 */
package contact;

import android.view.View;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.Contact.ResumeContactActivity;

/** A tap on the shown e-mail opens its input in its place. */
public final class EmailTextClickListener implements View.OnClickListener {
    private final ResumeContactActivity activity;

    public EmailTextClickListener(ResumeContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        view.setVisibility(View.GONE);
        View input = activity.findCachedViewById(R.id.editEmailContent);
        input.setVisibility(View.VISIBLE);
        // Focusing the input here is what lets leaving it later fire the swap back.
        input.requestFocus();
    }
}
