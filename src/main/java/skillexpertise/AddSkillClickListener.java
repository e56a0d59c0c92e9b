/*
 * Opens the page's add action, taken from the loaded skill content, in the page's other editor.
 */
package skillexpertise;

import android.view.View;

import tw.com.ixralor.model.data.responseData.SkillExpertiseResponse;
import tw.com.ixralor.view.resumeCenter.Page.SkillExpertise.ResumeSkillExpertise;

/** The add button opens the page's add action (another item of its own editor). */
public final class AddSkillClickListener implements View.OnClickListener {
    private final ResumeSkillExpertise activity;

    public AddSkillClickListener(ResumeSkillExpertise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SkillExpertiseResponse response = activity.getSkillViewModel().resumeContent.getValue();
        // Nothing happens before the content has loaded, or when it names no add action.
        if (response != null && !response.getReData().getAdd_api().isEmpty()) activity.openOtherEdit(response.getReData().getAdd_api());
    }
}
