package tw.com.ixralor.view.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.view.search.SearchActivity;
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;

/** Part E: the search result list opens on a keyword and lists the stub server's jobs that match it, in the order the sort menu picks. */
@RunWith(RobolectricTestRunner.class)
public class JobActivityTest {
    @Test
    public void listsTheJobsOfTheKeyword() throws Exception {
        StubServer.shared();
        FindJobVacanciesData condition = new FindJobVacanciesData();
        condition.setAd("Android");
        Intent intent = new Intent().putExtra("fieldName", "Keyword").putExtra("searchCondition", condition);
        JobActivity activity = Robolectric.buildActivity(JobActivity.class, intent).setup().get();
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
        Intent toSearch = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());
        shadowOf(activity).receiveResult(toSearch, 200, new Intent().putExtra("outputKeyWord", "廚師"));
        waitForJobs(activity, 1);
        assertEquals("廚師", activity.jobVacanciesListAdapter.jobVacancies.get(0).getJobName());
        assertEquals("廚師", activity.binding.txtKeyword.getText().toString());
    }

    @Test
    public void theSortPickOrdersTheList() throws Exception {
        StubServer.shared();
        FindJobVacanciesData condition = new FindJobVacanciesData();
        condition.setAd("工程師");
        Intent intent = new Intent().putExtra("fieldName", "Keyword").putExtra("searchCondition", condition);
        JobActivity activity = Robolectric.buildActivity(JobActivity.class, intent).setup().get();
        waitForJobs(activity, 3);
        assertEquals("Android 工程師", activity.jobVacanciesListAdapter.jobVacancies.get(0).getJobName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the single-click button drops a tap in the first second
        activity.binding.consLayoutJobSort.performClick();
        Intent toSort = shadowOf(activity).getNextStartedActivityForResult().intent;
        JobFilterSortActivity sort = Robolectric.buildActivity(JobFilterSortActivity.class, toSort).setup().get();
        sort.findViewById(R.id.clJobFilterSortBySalary).performClick();
        shadowOf(activity).receiveResult(toSort, shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());
        waitForJobs(activity, 3);
        assertEquals("薪資", activity.binding.txtSort.getText().toString());
        assertEquals("資深 Android 工程師", activity.jobVacanciesListAdapter.jobVacancies.get(0).getJobName());
        assertEquals("Kotlin 後端工程師", activity.jobVacanciesListAdapter.jobVacancies.get(1).getJobName());
    }

    private static void waitForJobs(JobActivity activity, int count) throws InterruptedException {
        for (int i = 0; i < 100 && activity.jobVacanciesListAdapter.getItemCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, activity.jobVacanciesListAdapter.getItemCount());
    }
}
