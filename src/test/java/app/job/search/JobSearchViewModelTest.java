/*
 * Builds the job search view model from three repositories constructed directly, starts a search
 * and polls its LiveData. Each round sleeps and then idles the main looper until the awaited value
 * appears. The server starts once for the whole class in @BeforeClass. The first test waits for
 * searchStatus to reach 202, then checks that the job list is non-empty and that the total count
 * is no smaller than it. The second checks that starting a search straight away still lets the app
 * menu load finish.
 */
package app.job.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.member.remote.AppRepositoryImpl;
import app.follow.remote.FollowDataSourceImpl;
import app.jobs.api.JobSearchRepositoryImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The job list's search runs against the stub server and fills the list. */
@RunWith(RobolectricTestRunner.class)
public class JobSearchViewModelTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void searchFillsTheJobList() throws Exception {
        JobSearchViewModel viewModel = new JobSearchViewModel(new AppRepositoryImpl(null, null, null, null, 15),
                new JobSearchRepositoryImpl(null, null, 3), new FollowDataSourceImpl(null, null, 3));
        viewModel.searchJobs();
        // Up to 100 rounds of 50 ms. Calling equals on Integer.valueOf(202) copes with a
        // still-null status without unboxing it.
        for (int i = 0; i < 100 && !Integer.valueOf(202).equals(viewModel.searchStatus.getValue()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Integer.valueOf(202), viewModel.searchStatus.getValue());
        assertFalse(viewModel.jobVacancies.getValue().isEmpty());
        // The total only has to be at least the loaded size, so a result holding fewer rows than
        // its total passes.
        assertTrue(viewModel.totalCount.getValue() >= viewModel.jobVacancies.getValue().size());
    }

    @Test
    public void searchStartedAtOnceLeavesTheMenuLoadRunning() throws Exception {
        JobSearchViewModel viewModel = new JobSearchViewModel(new AppRepositoryImpl(null, null, null, null, 15),
                new JobSearchRepositoryImpl(null, null, 3), new FollowDataSourceImpl(null, null, 3));
        viewModel.searchJobs();
        for (int i = 0; i < 100 && viewModel.appMenu.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The message names what was still null if the menu never loaded within the wait.
        assertNotNull("the app menu", viewModel.appMenu.getValue());
    }
}
