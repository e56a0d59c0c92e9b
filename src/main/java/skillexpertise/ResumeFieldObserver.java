/*
 * Turns a map of per-field messages into a single toast on the skill page.
 */
package skillexpertise;

import androidx.lifecycle.Observer;

import java.util.Map;

import tw.com.ixralor.view.resumeCenter.Page.SkillExpertise.ResumeSkillExpertise;

/** A refused save's message for its first field. */
public final class ResumeFieldObserver<T> implements Observer<T> {
    private final ResumeSkillExpertise activity;

    public ResumeFieldObserver(ResumeSkillExpertise activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        Map<?, ?> messages = (Map<?, ?>) value;
        // Only the first value the map's iterator yields is shown, and an empty map shows nothing.
        if (!messages.isEmpty()) activity.showToast(String.valueOf(messages.values().iterator().next()));
    }
}
