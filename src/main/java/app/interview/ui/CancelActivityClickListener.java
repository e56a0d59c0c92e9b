/*
 * Forwards any click on its view to the cancellation activity's confirmExit, whichever view was
 * clicked. The activity stays referenced for as long as the view keeps this listener.
 */
package app.interview.ui;

import android.view.View;

import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewCancellationActivity;

public final class CancelActivityClickListener implements View.OnClickListener {
    public final InterviewCancellationActivity activity;

    public CancelActivityClickListener(InterviewCancellationActivity interviewCancellationActivity) {
        this.activity = interviewCancellationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.confirmExit();
    }
}
