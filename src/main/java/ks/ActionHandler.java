package ks;

import androidx.fragment.app.Fragment;

import fr.HeaderInterface;
import iv.QuickMessageEditFragment;
import tw.com.ixralor.R;
import tw.com.ixralor.view.onlineInquiry.chat.quickMessage.QuickMessageActivity;

/**
 * The quick message header (case 22): either slot (the right one on the list and a new message, the
 * left arrow on an update) goes back. From the edit screen it asks before dropping changes
 * (QuickMessageActivity.confirmLeaveEdit, leaving the way it came in: down, or out to the right);
 * from the list it closes the screen.
 */
public final class ActionHandler implements HeaderInterface {
    private final QuickMessageActivity activity;
    private final int caseId;

    public ActionHandler(QuickMessageActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void changeFragment(int id) {
        Fragment current = activity.getSupportFragmentManager().findFragmentById(R.id.fcvQuickMessageFragment);
        if (current instanceof QuickMessageEditFragment) {
            QuickMessageActivity.confirmLeaveEdit(activity, (QuickMessageEditFragment) current, id == 0 ? R.anim.bottom_out : R.anim.right_out);
        } else {
            activity.finish();
        }
    }
}
