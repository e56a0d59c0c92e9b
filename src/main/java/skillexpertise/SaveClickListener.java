/*
 * Collects every row's field name and value from the page's shared section list into one map. It
 * sends that map with the save action taken from the last loaded response.
 */
package skillexpertise;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import tw.com.ixralor.model.data.responseData.SkillExpertiseResponse;
import tw.com.ixralor.view.resumeCenter.Page.SkillExpertise.ResumeSkillExpertise;

/** Saves every field of the page, as shown, through the page's save action. */
public final class SaveClickListener implements View.OnClickListener {
    private final ResumeSkillExpertise activity;

    public SaveClickListener(ResumeSkillExpertise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SkillExpertiseResponse response = activity.getSkillViewModel().resumeContent.getValue();
        // With no loaded response there is no save action yet, so the click does nothing.
        if (response == null) return;
        // Insertion order follows the page, and a field name seen twice keeps its later value.
        Map<String, String> values = new LinkedHashMap<>();
        for (SkillExpertiseResponse.ResumeContent content : activity.getResumeContent().contents) {
            for (SkillExpertiseResponse.ResumeData data : content.getResume_data()) {
                // Rows with an empty field name are left out of the request.
                if (!data.getField_name().isEmpty()) values.put(data.getField_name(), data.getValue());
            }
        }
        activity.getSkillViewModel().save(response.getReData().getSave_api(), activity.resumeId, values);
    }
}
