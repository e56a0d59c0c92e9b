/*
 * Rebuilds the skill page each time its content arrives. The sections are first copied into the
 * page's shared list. Then every section title and its rows are inflated into one linear layout.
 * Each click carries its section's index, which matches the section's position in that shared
 * list, so sub-pages and saving read the same sections the screen shows.
 */
package skillexpertise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.SkillExpertiseResponse;
import tw.com.ixralor.view.resumeCenter.Page.SkillExpertise.ResumeSkillExpertise;

/**
 * Shows the page's sections: each title (a section with an edit action opens it: language and works items their own
 * editors, others the sub-page) and its rows (skills and licences open the keyword search, the others their editor).
 * The first load gives the values that leaving compares with; a skill or licence picked and not yet saved stays.
 */
public final class ResumeContentObserver<T> implements Observer<T> {
    private final ResumeSkillExpertise activity;

    public ResumeContentObserver(ResumeSkillExpertise activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        SkillExpertiseResponse response = (SkillExpertiseResponse) value;
        // The list is cleared and refilled in place rather than replaced, so code that holds this
        // list sees the new sections; SaveClickListener reads it when saving.
        activity.getResumeContent().contents.clear();
        activity.getResumeContent().contents.addAll(response.getReData().getResume_content());
        LinearLayout list = (LinearLayout) activity.findCachedView(R.id.skillExpertiseList);
        // Old views are removed first; without this, every reload would append a second copy of
        // the page.
        list.removeAllViews();
        for (int i = 0; i < activity.getResumeContent().contents.size(); i++) {
            SkillExpertiseResponse.ResumeContent content = activity.getResumeContent().contents.get(i);
            View section = activity.getLayoutInflater().inflate(R.layout.item_skill_expertise_section, list, false);
            ((TextView) section.findViewById(R.id.txtv_title)).setText(content.getTitle());
            String editApi = content.getEdit_api();
            // This is a copy of the loop index, because the lambdas below may only capture
            // effectively final locals.
            int page = i;
            // An empty edit action leaves the title without a click handler.
            if (!editApi.isEmpty()) {
                section.setOnClickListener(v -> {
                    // uploadWorks must match exactly, but lang and dialect are prefix matches, so
                    // lang_1, for example, goes to openOtherEdit. Anything else opens the sub-page
                    // at this section's index.
                    if (editApi.equals("uploadWorks") || editApi.startsWith("lang") || editApi.startsWith("dialect")) activity.openOtherEdit(editApi);
                    else activity.openSubPage(editApi, page);
                });
            }
            list.addView(section);
            for (SkillExpertiseResponse.ResumeData data : content.getResume_data()) {
                // A non-empty pick held on the page overrides the server's value and text. An
                // empty one means nothing is pending, so the server's data is shown.
                if (data.getField_name().equals("skills") && !activity.skillsValue.isEmpty()) {
                    data.setValue(activity.skillsValue);
                    data.setText(activity.skillsText);
                } else if (data.getField_name().equals("license_chooseStr") && !activity.licenseValue.isEmpty()) {
                    data.setValue(activity.licenseValue);
                    data.setText(activity.licenseText);
                }
                // putIfAbsent keeps the first value seen for each field: if skills loads as 5 and
                // a later reload carries 7, originalValues still holds 5.
                activity.originalValues.putIfAbsent(data.getField_name(), data.getValue());
                View row = activity.getLayoutInflater().inflate(R.layout.item_skill_expertise_row, list, false);
                ((TextView) row.findViewById(R.id.txtv_title)).setText(data.getTitle());
                TextView text = row.findViewById(R.id.txtv_text);
                text.setText(data.getText());
                // The flag is computed outside the listener, so the click only branches on a
                // captured boolean.
                boolean keyword = data.getField_name().equals("skills") || data.getField_name().equals("license_chooseStr");
                row.setOnClickListener(v -> {
                    // The row's text view is handed over so the search can write the picked text
                    // back into this row. The page-level editApi is passed here, not the section's
                    // edit action.
                    if (keyword) activity.openKeywordSearch(activity.editApi, data, page, text);
                    else activity.openItemEditor(activity.editApi, data, page);
                });
                list.addView(row);
            }
        }
    }
}
