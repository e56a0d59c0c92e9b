/*
 * Marks each vacancy in a response as viewed or applied according to the owner's historyStore. It
 * edits the vacancies in place and passes the same Response on.
 */
package app.job.search;

import io.reactivex.functions.Function;
import retrofit2.Response;

import java.util.ArrayList;

import tw.com.ixralor.model.data.responseData.JobVacancies;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class VacancyStatusMapper implements Function<Response<JobVacancies>, Response<JobVacancies>> {
    public final JobSearchViewModel owner;

    public VacancyStatusMapper(JobSearchViewModel jobSearchViewModel) {
        this.owner = jobSearchViewModel;
    }

    @Override
    public Response<JobVacancies> apply(Response<JobVacancies> obj) {
        Response<JobVacancies> jobVacanciesX = obj;
        JobVacancies jobVacancies = jobVacanciesX.body();
        // A null body or a null data list passes through untouched.
        if (jobVacancies != null) {
            ArrayList<JobVacancy> data = jobVacancies.getData();
            if (data != null) {
                for (JobVacancy jobVacancy : data) {
                    // The viewed and applied flags come from historyStore.
                    jobVacancy.setViewed(owner.historyStore.isViewed(jobVacancy.getId()));
                    // Both flags are overwritten, so any value the server sent is replaced by the
                    // stored one.
                    jobVacancy.setApplied(owner.historyStore.isApplied(jobVacancy.getId()));
                }
            }
        }
        // The input Response itself is returned, so later stages see the edited vacancies.
        return jobVacanciesX;
    }
}
