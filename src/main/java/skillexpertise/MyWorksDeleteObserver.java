/*
 * Reacts to the reply of a work's delete. Any non-empty server message is toasted first. A
 * successful reply then ends the page with RESULT_OK, and a failed one leaves it open.
 */
package skillexpertise;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.view.resumeCenter.Page.SkillExpertise.MyWorks;

/** A deleted work closes the page with RESULT_OK (the skill list reloads); a refusal shows its words. */
public final class MyWorksDeleteObserver<T> implements Observer<T> {
    private final MyWorks activity;

    public MyWorksDeleteObserver(MyWorks activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        BaseResponse result = (BaseResponse) value;
        // The message is shown before the success check, so it appears whether or not the delete
        // was kept.
        if (result.getMessage() != null && !result.getMessage().isEmpty()) {
            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (result.getSuccess()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
