package q0;

import android.content.DialogInterface;

import tw.com.ixralor.view.onlineInquiry.chat.quickMessage.QuickMessageActivity;

/** Confirm button of the leave-edit dialog: the quick message list comes back with animRes as enter and exit. */
public final class LeaveDialogListener implements DialogInterface.OnClickListener {
    private final QuickMessageActivity activity;
    private final int animRes;
    private final int caseId;

    public LeaveDialogListener(QuickMessageActivity activity, int animRes, int caseId) {
        this.activity = activity;
        this.animRes = animRes;
        this.caseId = caseId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showListFragment(animRes, animRes);
    }
}
