/*
 * Reacts to the view model's verification step. The step is matched against the activity's
 * stepVerified and stepSendCode. The activity's pendingContent decides which button is marked and
 * which default toast is used.
 */
package contact;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.Contact.ResumeContactActivity;

/** Shows how a verification went: sent (step 1), verified (step 2, the button says so) or refused. */
public final class VerifyStateObserver<T> implements Observer<T> {
    private final ResumeContactActivity activity;

    public VerifyStateObserver(ResumeContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        // The observed value is unboxed as an Integer, so the LiveData must carry one.
        int step = (Integer) value;
        String message = activity.getViewModel().message;
        if (step == activity.stepVerified) {
            // "ceil_phone" picks the phone button; any other pending content picks the e-mail
            // button.
            TextView button = (TextView) activity.findCachedViewById(activity.pendingContent.equals("ceil_phone")
                    ? R.id.inputPhoneVerificationCode : R.id.inputEmailVerificationCode);
            activity.markVerified(button);
        } else if (step == activity.stepSendCode) {
            // A non-empty server message wins. Otherwise one of two fixed texts is shown, chosen
            // by whether the phone or the e-mail is pending.
            activity.showToast(message.isEmpty() ? (activity.pendingContent.equals("ceil_phone") ? "驗證碼已發送" : "驗證信已寄出") : message);
        } else {
            // Every step other than the two known ones is reported as a failure.
            activity.showToast(message.isEmpty() ? "發送失敗" : message);
        }
    }
}
