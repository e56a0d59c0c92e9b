/*
 * Observer that turns each interview state into an action on the detail activity. Success closes
 * the activity, loading shows its loading dialog, finished cancels that dialog, and error shows a
 * blue toast with the error message. The untyped onChanged casts to InterviewState, so this
 * observer must only be registered on a source of those states. State subclasses other than these
 * four are ignored.
 */
package app.interview.ui;

import androidx.lifecycle.Observer;
import android.app.Dialog;

import app.interview.state.InterviewState;
import app.ui.toast.CustomToast;
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewDetailActivity;

/**
 * ChangeInterviewState 監聽器
 */
public final class InterviewDetailObserver<T> implements Observer {
    public final InterviewDetailActivity activity;

    @Override
    public void onChanged(Object obj) {
        onChanged((InterviewState) obj);
    }

    public InterviewDetailObserver(InterviewDetailActivity interviewDetailActivity) {
        this.activity = interviewDetailActivity;
    }

    public void onChanged(InterviewState interviewState) {
        if (interviewState instanceof InterviewState.Success) {
            this.activity.finish();
        } else if (interviewState instanceof InterviewState.Finished) {
            ((Dialog) this.activity.loadingDialog.getValue()).cancel();
        } else if (interviewState instanceof InterviewState.Error) {
            ((CustomToast) this.activity.messenger.getValue()).showBlueToast(this.activity, ((InterviewState.Error) interviewState).message);
        } else if (interviewState instanceof InterviewState.Loading) {
            ((Dialog) this.activity.loadingDialog.getValue()).show();
        }
    }

}
