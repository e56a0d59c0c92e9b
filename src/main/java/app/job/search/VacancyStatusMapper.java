package app.job.search;

import io.reactivex.functions.Function;
import retrofit2.Response;

import java.util.ArrayList;

import app.util.IntentFactory;
import tw.com.ixralor.model.data.responseData.JobVacancies;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class VacancyStatusMapper<T, R> implements Function<T, R> {
    public final JobSearchViewModel owner;

    public VacancyStatusMapper(JobSearchViewModel jobSearchViewModel) {
        this.owner = jobSearchViewModel;
    }

    /**
     * Marks each vacancy from historyStore before subscribers see the list. The same wrapper is
     * returned, so a null body or null list passes through untouched.
     */
    @Override
    public Object apply(Object obj) {
        Response jobVacanciesX = (Response) obj;
        JobVacancies jobVacancies = (JobVacancies) jobVacanciesX.b;
        if (jobVacancies != null) {
            ArrayList<JobVacancy> data = jobVacancies.getData();
            if (data != null) {
                for (JobVacancy jobVacancy : data) {
                    IntentFactory.applyHistory(jobVacancy, owner.historyStore);
                    // These run after applyHistory, so they decide the final viewed and applied
                    // flags.
                    jobVacancy.setViewed(owner.historyStore.isViewed(jobVacancy.getId()));
                    jobVacancy.setApplied(owner.historyStore.isApplied(jobVacancy.getId()));
                }
            }
        }
        return jobVacanciesX;
    }
}
