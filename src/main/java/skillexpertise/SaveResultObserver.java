/*
 * Handles the reply to a skill page save. A non-empty message is toasted, and a successful reply
 * ends the page with RESULT_OK.
 */
package skillexpertise;

import android.app.Activity;

import androidx.lifecycle.Observer;

import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.view.resumeCenter.Page.SkillExpertise.ResumeSkillExpertise;

/** A save's reply: its message, and a kept save closes the page. */
public final class SaveResultObserver<T> implements Observer<T> {
    private final ResumeSkillExpertise activity;

    public SaveResultObserver(ResumeSkillExpertise activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        BaseResponse response = (BaseResponse) value;
        if (response.getMessage() != null && !response.getMessage().isEmpty()) activity.showToast(response.getMessage());
        // A refused save leaves the page open with its entries, so the user can correct them and
        // save again.
        if (response.getSuccess()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
