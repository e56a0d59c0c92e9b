/*
 * Handles two taps on the search screen: action 0 submits the current search through
 * SearchActivity.commitSearch, and action 1 empties the search title field. Any other code raises
 * a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;
import tw.com.ixralor.view.search.SearchActivity;

public final class SearchClearClickListener implements View.OnClickListener {
  @Override public final void onClick(View v) {
    switch (action) {
      case 0: {
        SearchActivity.commitSearch((SearchActivity) activity);
        break;
      }
      // The field is found through the activity's findCachedView and cleared with an empty string,
      // and no search is run.
      case 1: {
        ((AppCompatEditText) ((SearchActivity) activity).findCachedView(ViewIds.searchTitleText)).setText("");
        break;
      }
      default:throw null;
    }
  }

  public SearchClearClickListener(final int action, final Object activity) {
    this.action=action;
    this.activity=activity;
  }

  public final int action;

  public final Object activity;
}
