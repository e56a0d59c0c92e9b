package app.jobapplication.content;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import tw.com.ixralor.view.onlineInquiry.chat.jobApplicationContent.JobApplicationContentActivity;

/**
 * A simple [Observer] implementation that adds or removes the progress dialog to the screen depending on the boolean
 * it's notified of.
 */
public final class ProgressDialogObserver<T> implements Observer {

    public final JobApplicationContentActivity activity;

    @Override
    public void onChanged(Object value) {
        // Unboxing throws on a null value, so only true or false may be delivered; the same
        // loadingDialog instance is shown or dismissed each time.
        if ((Boolean) value) {
            ((Dialog) activity.loadingDialog.getValue()).show();
        } else {
            ((Dialog) activity.loadingDialog.getValue()).dismiss();
        }
    }

    public ProgressDialogObserver(JobApplicationContentActivity activity) {
        this.activity = activity;
    }
}
