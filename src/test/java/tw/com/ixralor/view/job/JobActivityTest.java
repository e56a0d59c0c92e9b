/*
 * Runs the search result screen against local data: most tests use the shared stub server, while
 * the location test loads menu data through JsonServiceTest.menu. Each test starts JobActivity
 * with a field name, and usually a serialized search condition, then waits for the adapter to
 * reach an expected count. It then taps one control that starts another screen, builds that screen
 * from the started intent and hands its result back with receiveResult, since Robolectric only
 * records started activities. waitForJobs and tap hold the shared polling and row-clicking steps.
 */
package tw.com.ixralor.view.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.model.services.JsonServiceTest;
import tw.com.ixralor.utils.menus.UtilsMenuTwoActivity;
import tw.com.ixralor.view.search.SearchActivity;
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;

/** The search result list opens on a keyword and lists the stub server's jobs that match it, in the order the sort menu picks. */
@RunWith(RobolectricTestRunner.class)
public class JobActivityTest {
    @Test
    public void listsTheJobsOfTheKeyword() throws Exception {
        StubServer.shared();
        FindJobVacanciesData condition = new FindJobVacanciesData();
        // The condition's ad field carries the keyword, which the screen also shows in its keyword
        // text.
        condition.setAd("Android");
        Intent intent = new Intent().putExtra("fieldName", "Keyword").putExtra("searchCondition", condition);
        JobActivity activity = Robolectric.buildActivity(JobActivity.class, intent).setup().get();
        // Polls like waitForJobs, but only until the list is non-empty; the exact count is
        // asserted afterwards.
        for (int i = 0; i < 100 && activity.jobVacanciesListAdapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, activity.jobVacanciesListAdapter.getItemCount());
        assertEquals("Android", activity.binding.txtKeyword.getText().toString());
        assertEquals("共 2 筆職缺", activity.binding.txtTotalCount.getText().toString());
    }

    @Test
    public void theSearchScreensKeywordReloadsTheList() throws Exception {
        StubServer.shared();
        FindJobVacanciesData condition = new FindJobVacanciesData();
        condition.setAd("Android");
        Intent intent = new Intent().putExtra("fieldName", "Keyword").putExtra("searchCondition", condition);
        JobActivity activity = Robolectric.buildActivity(JobActivity.class, intent).setup().get();
        waitForJobs(activity, 2);

        activity.binding.txtSearch.performClick();
        // getNextStartedActivityForResult returns the recorded request, whose intent receiveResult
        // needs to route the answer back to this screen.
        Intent toSearch = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());
        // Answers with code 200 and a new outputKeyWord; the list reloads for that keyword and
        // drops from 2 jobs to 1.
        shadowOf(activity).receiveResult(toSearch, 200, new Intent().putExtra("outputKeyWord", "廚師"));
        waitForJobs(activity, 1);
        assertEquals("廚師", activity.jobVacanciesListAdapter.jobVacancies.get(0).getJobName());
        assertEquals("廚師", activity.binding.txtKeyword.getText().toString());
    }

    /** The location tab opens the two-list menu, which takes a pick (it refused every pick without a limit); 板橋區 lists its two jobs. */
    @Test
    public void aDistrictPickedFromTheLocationTabListsItsJobs() throws Exception {
        // Prepares menu data before the screen opens; this test passes only a fieldName extra and
        // no search condition.
        JsonServiceTest.menu();
        JobActivity activity = Robolectric.buildActivity(JobActivity.class, new Intent().putExtra("fieldName", "Location")).setup().get();
        for (int i = 0; i < 100 && activity.jobVacanciesListAdapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advances the clock one second after the first load, as the sort test does before its
        // tap, so the location tap is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.binding.consLayoutJobLocation.performClick();
        Intent toMenu = shadowOf(activity).getNextStartedActivityForResult().intent;
        UtilsMenuTwoActivity menu = Robolectric.buildActivity(UtilsMenuTwoActivity.class, toMenu).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the second row of the main list, then the first row of the sub list, before
        // confirming.
        tap(menu.findViewById(R.id.rvUtilsMenuTwoMain), 1);
        tap(menu.findViewById(R.id.rvUtilsMenuTwoSub), 0);
        menu.findViewById(R.id.buttonUtilsMenuTwoButtonOk).performClick();

        // Hands the menu's own result intent back with RESULT_OK, as if the menu had returned it.
        shadowOf(activity).receiveResult(toMenu, Activity.RESULT_OK, shadowOf(menu).getResultIntent());
        waitForJobs(activity, 2);
        assertEquals("板橋區", activity.binding.txtLocation.getText().toString());
        assertEquals("新北市板橋區", activity.jobVacanciesListAdapter.jobVacancies.get(1).getJobArea());
    }

    /**
     * Gives the list an exact 1000x2000 size and lays it out so the row at position has a view
     * holder, clicks that row, then drains the looper so the click's effects have run before the
     * next step.
     */
    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSortPickOrdersTheList() throws Exception {
        StubServer.shared();
        FindJobVacanciesData condition = new FindJobVacanciesData();
        condition.setAd("工程師");
        Intent intent = new Intent().putExtra("fieldName", "Keyword").putExtra("searchCondition", condition);
        JobActivity activity = Robolectric.buildActivity(JobActivity.class, intent).setup().get();
        waitForJobs(activity, 3);
        // Before any sort, the stub server's order puts this job first among the three.
        assertEquals("Android 工程師", activity.jobVacanciesListAdapter.jobVacancies.get(0).getJobName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the single-click button drops a tap in the first second
        activity.binding.consLayoutJobSort.performClick();
        Intent toSort = shadowOf(activity).getNextStartedActivityForResult().intent;
        JobFilterSortActivity sort = Robolectric.buildActivity(JobFilterSortActivity.class, toSort).setup().get();
        sort.findViewById(R.id.clJobFilterSortBySalary).performClick();
        // Passes the sort screen's own result code and intent back, whatever values it set.
        shadowOf(activity).receiveResult(toSort, shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());
        waitForJobs(activity, 3);
        assertEquals("薪資", activity.binding.txtSort.getText().toString());
        // After the salary sort the count stays 3, but the first two rows are different jobs from
        // before.
        assertEquals("資深 Android 工程師", activity.jobVacanciesListAdapter.jobVacancies.get(0).getJobName());
        assertEquals("Kotlin 後端工程師", activity.jobVacanciesListAdapter.jobVacancies.get(1).getJobName());
    }

    /**
     * Polls up to 100 times at 50 ms for the adapter to hold exactly count rows, draining the
     * looper each round. Waiting on an exact count rather than a non-empty list also covers
     * reloads that shrink the list, as from 2 to 1 in the keyword test.
     */
    private static void waitForJobs(JobActivity activity, int count) throws InterruptedException {
        for (int i = 0; i < 100 && activity.jobVacanciesListAdapter.getItemCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, activity.jobVacanciesListAdapter.getItemCount());
    }
}
