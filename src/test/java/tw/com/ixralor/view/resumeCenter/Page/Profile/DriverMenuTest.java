/*
 * Drives DriverMenu with a licence menu passed in the intent rather than fetched. MENU holds two
 * objects: the group titles keyed 1 and 2, and, under each group key, licences keyed by code. open
 * builds the page visible with nothing picked, and tap lays out a list and clicks a row by adapter
 * position. Tests pick across both groups and check the counter, the check marks and the returned
 * codes and names, and check that no more than six can be picked.
 */
package tw.com.ixralor.view.resumeCenter.Page.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.com.ixralor.R;

/** Picks driving licences in the two-level menu and hands them back to the resume page. */
@RunWith(RobolectricTestRunner.class)
public class DriverMenuTest {
    /**
     * Group 1 (汽車) lists seven licences, a1 to a7, and group 2 (機車) lists two, b1 and b2.
     */
    private static final String MENU = "[{\"1\":{\"title\":\"汽車\"},\"2\":{\"title\":\"機車\"}},"
            + "{\"1\":{\"a1\":{\"title\":\"普通小型車\"},\"a2\":{\"title\":\"職業小型車\"},\"a3\":{\"title\":\"普通大貨車\"},"
            + "\"a4\":{\"title\":\"職業大貨車\"},\"a5\":{\"title\":\"普通聯結車\"},\"a6\":{\"title\":\"職業聯結車\"},\"a7\":{\"title\":\"大客車\"}},"
            + "\"2\":{\"b1\":{\"title\":\"普通輕型機車\"},\"b2\":{\"title\":\"普通重型機車\"}}}]";

    private static DriverMenu open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverMenu.class).putExtra("title", "駕照")
                .putExtra("fieldName", "driver_licenses").putExtra("selectStr", "").putExtra("selectValue", "").putExtra("menuList", MENU);
        // visible() attaches the page to a window so its lists can be laid out and clicked.
        DriverMenu menu = Robolectric.buildActivity(DriverMenu.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private static void tap(DriverMenu menu, int listId, int position) {
        RecyclerView list = menu.findViewById(listId);
        // findViewHolderForAdapterPosition finds only bound rows, so the list is measured and laid
        // out first; 5000 pixels of height fits all seven rows of group 1.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickLicencesOfTwoGroupsAndSave() {
        DriverMenu menu = open();
        assertEquals("清除 (0/6)", ((TextView) menu.findViewById(R.id.clearDataRecy)).getText().toString());
        // Picks a1 in group 1, switches to group 2 through the title list, then picks b2 there.
        tap(menu, R.id.ListContent, 0);
        tap(menu, R.id.titleList, 1);
        tap(menu, R.id.ListContent, 1);
        assertEquals("清除 (2/6)", ((TextView) menu.findViewById(R.id.clearDataRecy)).getText().toString());
        // The picked licence's check mark looks unlike an unpicked one's.
        RecyclerView content = menu.findViewById(R.id.ListContent);
        content.measure(0, 0);
        content.layout(0, 0, 1000, 5000);
        // Comparing the current check-mark drawables' constant states tells the picked row's look
        // from an unpicked one's.
        assertNotEquals(((CheckedTextView) content.getChildAt(0)).getCheckMarkDrawable().getCurrent().getConstantState(),
                ((CheckedTextView) content.getChildAt(1)).getCheckMarkDrawable().getCurrent().getConstantState());

        menu.findViewById(R.id.saveSearchData).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        Intent result = shadowOf(menu).getResultIntent();
        // Each code ends with "|", while the names are joined with 、.
        assertEquals("a1|b2|", result.getStringExtra("selectValue"));
        assertEquals("普通小型車、普通重型機車", result.getStringExtra("selectStr"));
        assertEquals("driver_licenses", result.getStringExtra("fieldName"));
    }

    @Test
    public void noMoreThanSixArePicked() {
        DriverMenu menu = open();
        // Seven taps cover all of group 1; the counter allows six, so the seventh pick is refused.
        for (int i = 0; i < 7; i++) {
            tap(menu, R.id.ListContent, i);
        }
        assertEquals(6, menu.countSelectedItems());
    }
}
