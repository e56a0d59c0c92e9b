/*
 * Shows each error that the live data emits as a toast on the skill page.
 */
package skillexpertise;

import androidx.lifecycle.Observer;

import tw.com.ixralor.view.resumeCenter.Page.SkillExpertise.ResumeSkillExpertise;

/** Tells the user what failed. */
public final class ResumeErrorObserver<T> implements Observer<T> {
    private final ResumeSkillExpertise activity;

    public ResumeErrorObserver(ResumeSkillExpertise activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T message) {
        // String.valueOf lets any emitted type through as text without a cast.
        activity.showToast(String.valueOf(message));
    }
}
