/*
 * Tests the two-level location picker under Robolectric. A city row in the first list fills the
 * district list, and a district row adds or refuses an area. After one area is chosen, a second is
 * refused with a toast and left unchecked. Confirming returns the chosen area as one string, with
 * the "position" extra it was opened with, so the caller knows which row to fill.
 */
package tw.com.ixralor.view.resumeCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import tw.com.ixralor.R;

/** The two-level location picker on the app's menu: one area is picked and handed back with the row it was opened for. */
@RunWith(RobolectricTestRunner.class)
public class SearchSelectMenuActivityTest {
    /**
     * Matches row text exactly, casting each attached child to TextView, and throws an
     * AssertionError naming the text when no row matches.
     */
    private static TextView row(SearchSelectMenuActivity activity, int list, String text) {
        RecyclerView rows = activity.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            if (row.getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Idling after the click lets the list updates and toasts posted by the tap take effect before
     * the next step.
     */
    private static void tap(TextView row) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAreaIsPickedAndASecondRefused() throws Exception {
        // Called only for its side effect of having the shared stub server in place before the
        // menu loads.
        StubServer.shared();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchSelectMenuActivity.class).putExtra("position", 2);
        SearchSelectMenuActivity activity = Robolectric.buildActivity(SearchSelectMenuActivity.class, intent).setup().get();
        RecyclerView cities = activity.findViewById(R.id.recyclerViewJobLocationMenuFirstLevel);
        waitFor(() -> cities.getChildCount() > 1);

        tap(row(activity, R.id.recyclerViewJobLocationMenuFirstLevel, "新北市"));
        tap(row(activity, R.id.recyclerViewJobLocationMenuSecondLevel, "板橋區"));
        // Switching city keeps the first choice; picking a district in the new city is the second
        // area the limit refuses.
        tap(row(activity, R.id.recyclerViewJobLocationMenuFirstLevel, "台北市"));
        tap(row(activity, R.id.recyclerViewJobLocationMenuSecondLevel, "大安區"));
        assertEquals("最多只能選擇1個地區喔", ShadowToast.getTextOfLatestToast());
        assertFalse(((android.widget.Checkable) row(activity, R.id.recyclerViewJobLocationMenuSecondLevel, "大安區")).isChecked());

        activity.findViewById(R.id.confirmText).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The area comes back as city and district joined with no separator, and position 2 is
        // echoed from the opening intent.
        assertEquals("新北市板橋區", result.getStringExtra("str"));
        assertEquals(2, result.getIntExtra("position", -1));
    }
}
