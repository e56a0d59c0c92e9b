/*
 * Builds a map from each row's field name to the activity's pick for that row and submits it with
 * the form's save action and the resume id.
 */
package languageedit;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import tw.com.ixralor.model.data.responseData.LanguageEditResponse;
import tw.com.ixralor.view.resumeCenter.Page.LanguageEdit.LanguageEdit;

/** Saves the picks of every row of the form; a language or dialect must be picked first. */
public final class LanguageSaveClickListener implements View.OnClickListener {
    private final LanguageEdit activity;

    public LanguageSaveClickListener(LanguageEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LanguageEditResponse form = activity.getViewModel().languageOptions.getValue();
        if (form == null) {
            return;
        }
        // This check runs before any row is read: with no language picked, a toast asks for one
        // and nothing is sent.
        if (activity.selectedType.isEmpty()) {
            activity.showToast("請選擇語言");
            return;
        }
        // Entries keep the order of the rows as read, and a repeated field name keeps a single
        // entry.
        Map<String, String> values = new LinkedHashMap<>();
        for (LanguageEditResponse.ResumeData row : LanguageRows.of(form)) {
            // Every row is sent, including rows never touched, with whatever the activity
            // currently holds for it.
            values.put(row.getField_name(), LanguageRows.pickOf(activity, row.getField_name()));
        }
        activity.getViewModel().submit(form.getReData().getSave_api(), activity.resumeId, values);
    }
}
