package languageedit;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.LanguageEditResponse;
import tw.com.ixralor.view.resumeCenter.Page.LanguageEdit.LanguageEdit;

/**
 * Lays out the language form: a language shows its four skill rows, a dialect its one level row;
 * each row shows the item's value and opens its options (in their sort order) when tapped. A new
 * item (the page's action ends in "0") has nothing to delete.
 */
public final class LanguageOptionsObserver<T> implements Observer<T> {
    private final LanguageEdit activity;

    public LanguageOptionsObserver(LanguageEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        List<LanguageEditResponse.ResumeData> rows = LanguageRows.of((LanguageEditResponse) value);
        boolean skills = false;
        for (LanguageEditResponse.ResumeData row : rows) {
            skills |= row.getField_name().contains("listen");
        }
        activity.updateLevelVisibility(skills ? "1" : "");
        activity.findCachedView(R.id.language_txtv_del_main)
                .setVisibility(activity.apiName.endsWith("0") ? View.GONE : View.VISIBLE);
        for (LanguageEditResponse.ResumeData row : rows) {
            String field = row.getField_name();
            List<LanguageEditResponse.menu_option_item> options = row.getMenu_option().isEmpty()
                    ? new ArrayList<>() : activity.sortMenuOptions(row.getMenu_option().get(0));
            row.setMenu_list(new ArrayList<>(options));
            if (!row.getValue().isEmpty()) {
                activity.onSelected(0, row.getValue(), 0, row.getText(), row.getValue(), field);
            }
            activity.findCachedView(LanguageRows.viewOf(field)).setOnClickListener(view -> {
                String[] titles = new String[options.size()];
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = options.get(i).getTitle();
                }
                new AlertDialog.Builder(activity).setTitle(row.getTitle()).setItems(titles, (dialog, which) -> {
                    LanguageEditResponse.menu_option_item item = options.get(which);
                    activity.onSelected(which, item.getTitle(), which, item.getTitle(), String.valueOf(item.getValue()), field);
                }).show();
            });
        }
    }
}
