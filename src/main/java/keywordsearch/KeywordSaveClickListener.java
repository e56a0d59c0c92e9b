/*
 * On a tap, returns the chosen entries with RESULT_OK and closes the screen. It walks all
 * repository items, not only the shown ones, and joins checked titles and values by commas in the
 * same order. Checked A (value 1) and C (value 3) give text "A,C" and value "1,3"; with none
 * checked, both are empty strings. It reads the items' flags, not selectedValues.
 */
package keywordsearch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.com.ixralor.model.data.responseData.KeywordSearchBarItem;
import tw.com.ixralor.view.resumeCenter.Page.KeywordSearchBar.KeywordSearchBar;

/** Hands the chosen entries back to the page that opened the search: the field's name, their names and their values. */
public final class KeywordSaveClickListener implements View.OnClickListener {
    private final KeywordSearchBar bar;

    public KeywordSaveClickListener(KeywordSearchBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        List<String> texts = new ArrayList<>(), values = new ArrayList<>();
        for (KeywordSearchBarItem item : KeywordSearchBar.getRepository(bar).items) {
            if (!item.isChecked()) continue;
            texts.add(item.getTitle());
            values.add(item.getValue());
        }
        Intent data = new Intent().putExtra("fieldName", bar.fieldName).putExtra("text", String.join(",", texts))
                .putExtra("value", String.join(",", values));
        bar.setResult(Activity.RESULT_OK, data);
        bar.finish();
    }
}
