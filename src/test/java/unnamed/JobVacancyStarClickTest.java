/*
 * Calls the job-row click handlers directly on a plain View and logs each listener callback as a
 * string, so one assertion checks which callbacks ran, with which job id, and in what order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.garretro.JobListActionListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixralor.model.data.responseData.JobVacancy;

/** The star on a company job row: a collected job is uncollected, any other job collected. */
@RunWith(RobolectricTestRunner.class)
public class JobVacancyStarClickTest {
    private final List<String> calls = new ArrayList<>();
    private final JobListActionListener listener = new JobListActionListener() {
        @Override
        public void onJobFavorited(JobVacancy job) {
            calls.add("collect " + job.getId());
        }

        @Override
        public void onJobUnfavorited(JobVacancy job) {
            calls.add("uncollect " + job.getId());
        }

        @Override
        public void showMessage(String message) {
            // Logged as open, so the expected "open 8" needs showMessage called with the text 8.
            calls.add("open " + message);
        }
    };

    @Test
    public void starTogglesByTheCollectedFlagAndTheRowOpensTheJob() {
        View view = new View(RuntimeEnvironment.getApplication());
        JobVacancy collected = new JobVacancy();
        collected.setId(7);
        collected.setCollecting(true);
        JobVacancy other = new JobVacancy();
        other.setId(8);

        new JobVacancyListClickHandler(1, collected, listener).invoke(view);
        new JobVacancyClickListener(1, other, listener).invoke(view);
        // Same handler class as the first call, taking 0 and its arguments in the other order; it
        // is expected to open job 8, not toggle it.
        new JobVacancyListClickHandler(0, listener, other).invoke(view);
        assertEquals(List.of("uncollect 7", "collect 8", "open 8"), calls);
    }
}
