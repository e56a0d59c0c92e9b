/*
 * Watches the query text and switches the search icon between its two roles on every change: an
 * empty field gives the search image with a mode 0 listener, and any text gives the clear image
 * with a mode 1 listener.
 */
package app.search;

import timber.log.Timber;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import app.ids.ViewIds;

import tw.com.ixralor.R;
import tw.com.ixralor.view.search.SearchActivity;

public final class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Timber.d("onTextChange hello", new Object[0]);
        // Null text counts as empty. For example, typing a gives a length of 1 and the clear icon,
        // and deleting back to nothing restores the search icon.
        boolean isEmpty = s == null || s.length() == 0;
        // An empty query shows the search icon, otherwise a clear icon
        if (isEmpty) {
            ((ImageView) activity.findCachedView(ViewIds.searchIcon)).setImageResource(R.drawable.ic_search);
            ((ImageView) activity.findCachedView(ViewIds.searchIcon)).setOnClickListener(
                    new SearchIconClickListener(0, this)
            );
        } else {
            ((ImageView) activity.findCachedView(ViewIds.searchIcon)).setImageResource(R.drawable.ic_clear_gray);
            ((ImageView) activity.findCachedView(ViewIds.searchIcon)).setOnClickListener(
                    new SearchIconClickListener(1, this)
            );
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
