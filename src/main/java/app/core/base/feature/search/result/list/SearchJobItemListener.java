package app.core.base.feature.search.result.list;

import tw.com.ixralor.model.data.responseData.JobVacancy;

/** What a job row of the search results asks of its host: open the job, collect or uncollect it. */
public interface SearchJobItemListener {
    void openJob(String jobId);

    void collectJob(JobVacancy jobVacancy);

    void uncollectJob(JobVacancy jobVacancy);
}
