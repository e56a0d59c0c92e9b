package profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.com.ixralor.view.resumeCenter.Page.Profile.DriverMenu;

/**
 * Hands the picks back to the resume page: selectValue holds each group's ids ("," within a group,
 * "|" between groups, as the page reads them in), selectStr the picked entries' titles.
 */
public final class SaveSelectionListener implements View.OnClickListener {
    private final DriverMenu menu;

    public SaveSelectionListener(DriverMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        List<String> groups = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.menuItems.size(); i++) {
            ArrayList<String> picked = menu.menuItems.get(i).selectedValues;
            groups.add(String.join(",", picked));
            if (i < menu.contentItems.size()) {
                for (MenuItem item : menu.contentItems.get(i).children) {
                    if (picked.contains(item.id)) {
                        titles.add(item.title);
                    }
                }
            }
        }
        Intent result = new Intent();
        result.putExtra("fieldName", menu.fieldName);
        result.putExtra("selectStr", String.join("、", titles));
        result.putExtra("selectValue", String.join("|", groups));
        menu.setResult(Activity.RESULT_OK, result);
        menu.finish();
    }
}
