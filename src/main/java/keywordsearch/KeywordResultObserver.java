/*
 * Rebuilds the multiple-choice list for each search result. Each row reads title（category）, ticks
 * are restored from each item's checked flag, and a tap keeps that flag and the bar's
 * selectedValues in step. The click listener captures this result's list, so positions index into
 * it.
 */
package keywordsearch;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.KeywordSearchBarItem;
import tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar.KeywordSearchBar;

/** Lists the entries found, each with its categories and checked as chosen; a tap chooses or drops one. */
public final class KeywordResultObserver<T> implements Observer<T> {
    private final KeywordSearchBar bar;

    public KeywordResultObserver(KeywordSearchBar bar) {
        this.bar = bar;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(T result) {
        List<KeywordSearchBarItem> found = (List<KeywordSearchBarItem>) result;
        List<String> rows = new ArrayList<>();
        for (KeywordSearchBarItem item : found) rows.add(item.getTitle() + "（" + item.getCategoryTitle() + "）");
        ListView list = (ListView) bar.findCachedView(R.id.keyword_search_auto_complete_list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(bar, android.R.layout.simple_list_item_multiple_choice, rows));
        // Ticks are set after the new adapter is attached, from the items' own flags, so a choice
        // made under another search text shows again here.
        for (int i = 0; i < found.size(); i++) list.setItemChecked(i, found.get(i).isChecked());
        list.setOnItemClickListener((parent, view, position, id) -> {
            KeywordSearchBarItem item = found.get(position);
            // By the time the listener runs, the ListView has already toggled the row, so
            // isItemChecked gives the new state.
            item.setChecked(list.isItemChecked(position));
            if (item.isChecked()) bar.selectedValues.put(item.getValue(), "1");
            else bar.selectedValues.remove(item.getValue());
        });
    }
}
