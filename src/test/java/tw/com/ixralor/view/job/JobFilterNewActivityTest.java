/*
 * Drives a keyword job list through its filter screen under Robolectric, against the shared stub
 * server. The list opens on an "Android" keyword. A click on the filter tab is caught as a
 * started-for-result intent, and the filter activity is built from that intent. Its result is then
 * handed back to the list by hand. waitForJobs polls the adapter between steps, since the list
 * fills asynchronously and posts its updates to the main looper.
 */
package tw.com.ixralor.view.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.data.member.remote.AppRepositoryImpl;
import stubserver.StubServer;
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;

/** The search list's filter tab opens the filter screen; a lowest salary typed there narrows the stub server's jobs. */
@RunWith(RobolectricTestRunner.class)
public class JobFilterNewActivityTest {
    @Test
    public void aLowestSalaryNarrowsTheList() throws Exception {
        StubServer.shared();
        // The menu lists the filter's fields show, as the app saves them at its start.
        AppRepositoryImpl menus = new AppRepositoryImpl(null, null, null, null, 15);
        // Blocks on the fetch so the menus are stored before the list and filter screens are
        // built.
        menus.saveMenu(menus.getCheckAppMenu().blockingGet().body());
        FindJobVacanciesData condition = new FindJobVacanciesData();
        condition.setAd("Android");
        Intent open = new Intent().putExtra("fieldName", "Keyword").putExtra("searchCondition", condition);
        JobActivity list = Robolectric.buildActivity(JobActivity.class, open).setup().get();
        waitForJobs(list, 2);

        // Advances the main looper by a second of clock time so delayed posts run before the tab
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        list.binding.consLayoutJobFilter.performClick();
        ShadowActivity.IntentForResult toFilter = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(JobFilterNewActivity.class.getName(), toFilter.intent.getComponent().getClassName());

        // Robolectric does not start the filter activity itself, so it is built from the captured
        // intent and gets the same extras the list sent.
        JobFilterNewActivity filter = Robolectric.buildActivity(JobFilterNewActivity.class, toFilter.intent).setup().get();
        filter.binding.clJobFilterJobSalaryRangeMin.setText("75000");
        filter.binding.confirmAll.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        // Delivers the filter's result to the list as onActivityResult would, keyed by the
        // captured request intent; the list then loads again with the narrowed condition.
        shadowOf(list).receiveResult(toFilter.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        waitForJobs(list, 1);
        assertEquals(1, list.jobVacanciesListAdapter.getItemCount());
        assertEquals("資深 Android 工程師", list.jobVacanciesListAdapter.jobVacancies.get(0).getJobName());
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), and idles the main looper each time so
     * posted adapter updates land. It stops early once the count matches. It asserts the count
     * either way, so a timeout fails with the adapter's actual count.
     */
    private static void waitForJobs(JobActivity list, int count) throws InterruptedException {
        for (int i = 0; i < 100 && list.jobVacanciesListAdapter.getItemCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, list.jobVacanciesListAdapter.getItemCount());
    }
}
