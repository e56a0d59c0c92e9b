package skillexpertise;

import android.widget.TextView;

import tw.com.ixralor.model.data.responseData.SkillExpertiseResponse;

/** What a row or a section of the skill page opens. */
public interface ResumeItemListener {
    void openItemEditor(String editApi, SkillExpertiseResponse.ResumeData resumeData, int pageCount);

    void openSubPage(String editApi, int pageCount);

    void openKeywordSearch(String editApi, SkillExpertiseResponse.ResumeData resumeData, int pageCount, TextView textView);

    void openOtherEdit(String editApi);
}
