/*
 * Closes the language edit page on a tap, without saving anything.
 */
package languageedit;

import android.view.View;

import tw.com.ixralor.view.resumeCenter.Page.LanguageEdit.LanguageEdit;

/** The page's close button leaves without saving. */
public final class LanguageCancelClickListener implements View.OnClickListener {
    private final LanguageEdit activity;

    public LanguageCancelClickListener(LanguageEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No result is set first, so the page that opened it receives RESULT_CANCELED.
        activity.finish();
    }
}
