/*
 * A map step for a vacancy response that sets each vacancy's viewed and applied flags from
 * historyStore and then returns the same Response object for downstream consumers.
 */
package app.job.search;

import io.reactivex.functions.Function;
import retrofit2.Response;

import app.util.IntentFactory;

import tw.com.ixralor.model.data.responseData.JobVacancies;
import tw.com.ixralor.model.data.responseData.JobVacancy;

// Marks each vacancy as viewed / applied from the local history.
public final class JobVacancyStatusUpdateMapper<T, R> implements Function<T, R> {
    public final JobSearchViewModel viewModel;

    public JobVacancyStatusUpdateMapper(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object o) {
        Response it = (Response) o;
        JobVacancies jobVacancies = (JobVacancies) it.body();
        // If the body is null, for example on an error status, or it has no data list, nothing is
        // changed.
        if (jobVacancies != null && jobVacancies.getData() != null) {
            for (JobVacancy data : jobVacancies.getData()) {
                // Binding comes first for every item, and then both flags are read by the vacancy
                // id.
                IntentFactory.bindHistory(data, this.viewModel.historyStore);
                data.setViewed(this.viewModel.historyStore.isViewed(data.getId()));
                data.setApplied(this.viewModel.historyStore.isApplied(data.getId()));
            }
        }
        // Because the changes are made in place, returning the input Response carries them on.
        return it;
    }
}
