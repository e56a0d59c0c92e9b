/*
 * Runs a company search through the search page's view model after each edit of the keyword field.
 */
package hidecompany;

import android.text.Editable;
import android.text.TextWatcher;

import tw.com.ixralor.view.resumeCenter.Page.HideCompany.AddHideCompanySearchActivity;

/** Searches companies as the keyword is typed, once it has 2 characters or more. */
public final class SearchTextWatcher implements TextWatcher {
    private final AddHideCompanySearchActivity activity;

    public SearchTextWatcher(AddHideCompanySearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the finished edit matters, so the before-change and during-change callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        // The keyword is trimmed first, so " a " counts as one character and does nothing, while
        // "ab" searches. Each further edit that leaves two or more characters starts another
        // search.
        if (keyword.length() >= 2) {
            activity.getViewModel().search(keyword);
        }
    }
}
