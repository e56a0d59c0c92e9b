/*
 * Static helpers shared by the language page's observer and its save listener. of flattens the
 * response's sections into one row list. viewOf and pickOf map a field name to a view id and to
 * the activity's current pick, using the same substring tests in the same order.
 */
package languageedit;

import java.util.ArrayList;
import java.util.List;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.LanguageEditResponse;
import tw.com.ixralor.view.resumeCenter.Page.LanguageEdit.LanguageEdit;

/** The language form's rows, and which of the page's views and picks belongs to a row's field. */
final class LanguageRows {
    private LanguageRows() {
    }

    static List<LanguageEditResponse.ResumeData> of(LanguageEditResponse response) {
        List<LanguageEditResponse.ResumeData> rows = new ArrayList<>();
        // A null response gives an empty list, so callers can loop over the result without a null
        // check.
        if (response != null) {
            for (LanguageEditResponse.ResumeContent content : response.getReData().getResume_content()) {
                rows.addAll(content.getResumeData());
            }
        }
        return rows;
    }

    /** The view showing a field's pick, in the order the page's onSelected tells the fields apart. */
    static int viewOf(String fieldName) {
        // The first substring that matches decides the view, so a name containing both "type" and
        // "level" counts as the type row.
        if (fieldName.contains("type")) {
            return R.id.language_edit_text_kind;
        } else if (fieldName.contains("level")) {
            return R.id.language_edit_text_level;
        } else if (fieldName.contains("listen")) {
            return R.id.language_edit_text_level_listen;
        } else if (fieldName.contains("speak")) {
            return R.id.language_edit_text_level_speak;
        } else if (fieldName.contains("read")) {
            return R.id.language_edit_text_level_read;
        }
        // Any name that matches none of the five tests falls to the write row.
        return R.id.language_edit_text_level_write;
    }

    static String pickOf(LanguageEdit activity, String fieldName) {
        // Uses the same test order as viewOf, so a row's view and its pick always refer to the
        // same field.
        if (fieldName.contains("type")) {
            return activity.selectedType;
        } else if (fieldName.contains("level")) {
            return activity.selectedLevel;
        } else if (fieldName.contains("listen")) {
            return activity.selectedListen;
        } else if (fieldName.contains("speak")) {
            return activity.selectedSpeak;
        } else if (fieldName.contains("read")) {
            return activity.selectedRead;
        }
        // Names that match no test give selectedWrite, just as viewOf gives the write view.
        return activity.selectedWrite;
    }
}
