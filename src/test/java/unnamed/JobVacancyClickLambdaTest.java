package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.jobvacancy.adapter.JobActionListener;
import tw.com.ixralor.model.data.responseData.JobVacancy;

/**
 * The job list's collect tap: while a collect is still in progress the tap opens the job instead
 * of toggling the favourite a second time.
 */
public class JobVacancyClickLambdaTest {

    @Test
    public void collectTapTogglesOnlyWhenNoCollectIsRunning() {
        final List<String> calls = new ArrayList<>();
        JobActionListener listener = new JobActionListener() {
            @Override public void onKeywordChanged(String str) { calls.add("keyword " + str); }
            @Override public void onJobSelected(JobVacancy job) { calls.add("selected " + job.getId()); }
            @Override public void onJobFavoriteChanged(JobVacancy job) { calls.add("favourite " + job.getId()); }
        };
        JobVacancy job = new JobVacancy();
        job.setId(7);

        new JobVacancyClickLambda(1, job, listener).invoke(new Object());
        job.setCollecting(true);
        new JobVacancyClickLambda(1, job, listener).invoke(new Object());

        assertEquals(List.of("favourite 7", "selected 7"), calls);
    }
}
