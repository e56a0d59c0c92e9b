/*
 * Passes the click to the activity's confirmExit and holds no state of its own.
 */
package app.interview.ui;

import android.view.View;

import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewRejectActivity;

// 點擊視窗x要做的事情
public final class RejectActivityClickListener implements View.OnClickListener {
    public final InterviewRejectActivity activity;

    public RejectActivityClickListener(InterviewRejectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.confirmExit();
    }
}
