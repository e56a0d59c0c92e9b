/*
 * Signs the seed member in through the login view model, then opens a keyword job list and toggles
 * the first job's collect star twice through the list's view model. The stored account preferences
 * are cleared first, so only the login call can mark the member as signed in. After the first
 * toggle, the test checks that no job-list event was raised and that the stub server's collects
 * table holds a row for the job exactly when the job turned collected. The second toggle must
 * bring the flag back.
 */
package tw.com.ixralor.view.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.account.remote.MemberRepositoryImpl;
import app.data.member.remote.AppRepositoryImpl;
import app.datasource.AccountLocalDataSource;
import app.feature.jobs.MemberLoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;
import tw.com.ixralor.model.data.responseData.JobVacancy;

/** A member signed in through the login screen's call is read as signed in: the results' star collects the job instead of asking for the login. */
@RunWith(RobolectricTestRunner.class)
public class SignedInCollectTest {
    @Test
    public void theStarCollectsForASignedInMember() throws Exception {
        StubServer server = StubServer.shared();
        // commit, unlike apply, writes synchronously, so the clear is done before the login runs.
        AccountLocalDataSource.Holder.DEFAULT.sharedPreferences.edit().clear().commit();
        MemberLoginViewModel login = new MemberLoginViewModel(new MemberRepositoryImpl(), new AppRepositoryImpl(null, null, null, null, 15), null, 4);
        login.login("D123456782", "demo1234", "", true, MemberLoginViewModel.LoginSource.Normal);
        waitFor(() -> login.loginResult.getValue() != null);

        FindJobVacanciesData condition = new FindJobVacanciesData();
        condition.setAd("Android");
        JobActivity activity = Robolectric.buildActivity(JobActivity.class,
                new Intent().putExtra("fieldName", "Keyword").putExtra("searchCondition", condition)).setup().get();
        waitFor(() -> activity.jobVacanciesListAdapter.getItemCount() > 0);
        JobVacancy job = activity.jobVacanciesListAdapter.jobVacancies.get(0);
        boolean collected = job.isCollecting();
        activity.getViewModel().toggleCollect(job);
        // The toggle completes asynchronously, so the flag is polled for rather than read at once.
        waitFor(() -> job.isCollecting() != collected);
        assertNull(activity.getViewModel().getJobListEvent().getValue());
        // A row must exist exactly when the job became collected: starting uncollected expects a
        // row, and starting collected expects none.
        assertEquals(!collected, server.store.find("collects", "job_id", String.valueOf(job.getId())) != null);
        activity.getViewModel().toggleCollect(job);
        waitFor(() -> job.isCollecting() == collected);
        assertTrue(job.isCollecting() == collected);
    }

    /**
     * Polls up to 100 times at 50 ms, idling the main looper each time. Unlike the helper in
     * JobFilterNewActivityTest it asserts nothing, so callers check the outcome themselves.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
