/*
 * Sends the form's delete action for the page's resume, with no field values.
 */
package languageedit;

import android.view.View;

import java.util.Collections;

import tw.com.ixralor.model.data.responseData.LanguageEditResponse;
import tw.com.ixralor.view.resumeCenter.Page.LanguageEdit.LanguageEdit;

/** Deletes the item through the form's delete action. */
public final class LanguageDeleteClickListener implements View.OnClickListener {
    private final LanguageEdit activity;

    public LanguageDeleteClickListener(LanguageEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LanguageEditResponse form = activity.getViewModel().languageOptions.getValue();
        // Nothing is sent before the form has been read, or when its delete action is empty.
        if (form != null && !form.getReData().getDel_api().isEmpty()) {
            // Only the action and the resume id go out, with an empty field map.
            activity.getViewModel().submit(form.getReData().getDel_api(), activity.resumeId, Collections.emptyMap());
        }
    }
}
