/*
 * Clears the picked ids of every group in menuItems, then refreshes both lists and rewrites the
 * clear button's label through showCount, which ContentClickCallback also calls after each pick.
 */
package profile;

import android.view.View;
import android.widget.TextView;

import kotlin.text.StringsKt;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.Profile.DriverMenu;

/** The clear button (it shows "picked/most"): unpicks every entry of every group. */
public final class ClearSelectionListener implements View.OnClickListener {
    private final DriverMenu menu;

    public ClearSelectionListener(DriverMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        for (MenuItem selection : menu.menuItems) {
            selection.selectedValues.clear();
        }
        menu.getTitleAdapter().notifyDataSetChanged();
        menu.getContentAdapter().notifyDataSetChanged();
        showCount(menu);
    }

    /**
     * The template's "x" is replaced with countSelectedItems and then its "m" with menu.count; for
     * 3 picks out of 5, "x/m" becomes "3/5".
     */
    static void showCount(DriverMenu menu) {
        ((TextView) menu.findCachedViewById(R.id.clearDataRecy)).setText(StringsKt.replace(
                StringsKt.replace(menu.getString(R.string.clear_menu_select), "x", String.valueOf(menu.countSelectedItems()), false),
                "m", String.valueOf(menu.count), false));
    }
}
