/*
 * Callback contract for job list events: a keyword change, selecting a job, and toggling a job's
 * favorite state.
 */
package app.jobvacancy.adapter;

import tw.com.ixralor.model.data.responseData.JobVacancy;

public interface JobActionListener {
    void onKeywordChanged(String str);

    void onJobSelected(JobVacancy jobVacancy);

    void onJobFavoriteChanged(JobVacancy jobVacancy);
}
