/*
 * Opens the main screen against the shared stub server, waits until the job tab has created its
 * first-level category adapter, then opens the category menu. laidOut forces a measure and layout
 * of a list so its rows exist before they are read. The test checks the label of the second group,
 * taps it, checks the single category now listed, and checks that the area menu's second-level
 * adapter is still at page index 0.
 */
package app.job.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ids.ViewIds;
import stubserver.StubServer;
import tw.com.ixralor.view.main.MainActivity;

/** The job tab's category menu switches to the group tapped (the area menu stays as it was). */
@RunWith(RobolectricTestRunner.class)
public class JobTabCategoryMenuTest {
    @Test
    public void tappingAGroupShowsItsCategories() throws Exception {
        StubServer.shared();
        Robolectric.buildActivity(MainActivity.class).setup();
        JobFragment tab = JobFragment.Holder.INSTANCE.getInstance();
        // Up to 200 rounds of 50 ms, about ten seconds, idling the main looper each time. The loop
        // goes on to the click even if the adapter never appears.
        for (int i = 0; i < 200 && tab.jobCategoryFirstAdapter == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        tab.requireView().findViewById(ViewIds.consLayoutJobCategory).performClick();
        RecyclerView groups = laidOut(tab, ViewIds.recyclerViewJobCategoryMenuFirstLevel);
        // getChildAt(1) is the second visible row, so this depends on the order of the groups in
        // the stub data.
        assertEquals("行政總務", ((TextView) groups.getChildAt(1).findViewById(ViewIds.textJobSearchConditionFirstItem)).getText().toString());
        groups.getChildAt(1).performClick();

        RecyclerView categories = laidOut(tab, ViewIds.recyclerViewJobCategoryMenuSecondLevel);
        assertEquals(1, categories.getChildCount());
        assertEquals("行政助理", ((TextView) categories.getChildAt(0).findViewById(ViewIds.textJobSearchConditionSecondItem)).getText().toString());
        // jobLocationSecondAdapter belongs to the area menu; a page index of 0 shows that tapping
        // a category group left it untouched.
        assertEquals(0, tab.jobLocationSecondAdapter.pageIndex);
    }

    private static RecyclerView laidOut(JobFragment tab, int id) {
        RecyclerView list = tab.requireView().findViewById(id);
        // measure(0, 0) passes a zero spec, which is MeasureSpec's UNSPECIFIED mode with size 0.
        // The fixed 1080 by 1920 layout then gives the RecyclerView room to bind rows, and idling
        // runs any work it posted.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }
}
