/*
 * Adds a further page of matched jobs to JobSearchViewModel.jobsLiveData. LOAD_MORE_COMPLETE is
 * posted first for every response. A server message then goes to errorMessage, a non-empty data
 * list is appended, and a missing or empty list posts END.
 */
package app.feature.jobs;

import app.job.search.ListState;
import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import app.util.Utils;
import retrofit2.Response;
import timber.log.Timber;
import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;
import tw.com.ixralor.model.data.responseData.JobVacancy;
import tw.com.ixralor.model.data.responseData.MatchJobs;

public final class LoadMoreJobsConsumer<T> implements Consumer<Response<MatchJobs>> {

    public final JobSearchViewModel viewModel;

    public LoadMoreJobsConsumer(JobSearchViewModel jobSearchViewModel) {
        this.viewModel = jobSearchViewModel;
    }

    @Override
    public final void accept(Response<MatchJobs> response) {
        viewModel.stateLiveData.setValue(ListState.LOAD_MORE_COMPLETE);
        // Retrofit sets errorBody for a non-2xx response, so jobParams is stepped back with
        // pageMinusOne, as LoadMoreErrorConsumer does for thrown errors. body() is then null, and
        // nothing further happens.
        if (response.errorBody() != null) {
            PageItemKt.pageMinusOne(viewModel.jobParams);
        }
        MatchJobs matchJobs = response.body();
        if (matchJobs != null) {
            Timber.d("MatchJobs: %s", new Object[]{matchJobs.toString()});
            if (matchJobs.getMessage() != null) {
                viewModel.errorMessage.setValue(matchJobs.getMessage());
                return;
            }
            if (matchJobs.getData() != null) {
                ArrayList<JobVacancy> data = matchJobs.getData();
                // true ^ isEmpty() equals !isEmpty(), so only a non-empty list is appended. An
                // empty list falls through to END.
                if (true ^ data.isEmpty()) {
                    ArrayList<JobVacancy> arrayList = viewModel.jobsLiveData.getValue();
                    arrayList.addAll(matchJobs.getData());
                    Utils.refreshObserver(viewModel.jobsLiveData);
                    return;
                }
            }
            viewModel.stateLiveData.setValue(ListState.END);
        }
    }
}
