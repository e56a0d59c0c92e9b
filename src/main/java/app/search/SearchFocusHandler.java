/*
 * Keyboard listener for the search screen. When the keyboard hides, focus is cleared from the
 * query field. When it shows, nothing happens and false is returned.
 */
package app.search;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;

import app.ui.keyboard.KeyboardVisibilityDetector;

import tw.com.ixralor.view.search.SearchActivity;

public final class SearchFocusHandler implements KeyboardVisibilityDetector.KeyboardListener {

    public final SearchActivity activity;

    public SearchFocusHandler(SearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onKeyboardHidden() {
        AppCompatEditText searchTitleText = (AppCompatEditText) activity.findCachedView(ViewIds.searchTitleText);
        searchTitleText.clearFocus();
    }

    @Override
    public boolean onKeyboardShown() {
        return false;
    }
}
