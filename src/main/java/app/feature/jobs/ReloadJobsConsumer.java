/*
 * Handles a reload of matched jobs for JobSearchViewModel. RELOAD_COMPLETE is posted first. A
 * server message then goes to errorMessage, a non-empty data list is appended to jobsLiveData, and
 * a missing or empty list sets statusLiveData to 203.
 */
package app.feature.jobs;

import app.job.search.ListState;
import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import app.util.Utils;
import retrofit2.Response;
import timber.log.Timber;
import tw.com.ixralor.model.data.responseData.JobVacancy;
import tw.com.ixralor.model.data.responseData.MatchJobs;

public final class ReloadJobsConsumer<T> implements Consumer<Response<MatchJobs>> {

    public final JobSearchViewModel viewModel;

    public ReloadJobsConsumer(JobSearchViewModel jobSearchViewModel) {
        this.viewModel = jobSearchViewModel;
    }

    @Override
    public final void accept(Response<MatchJobs> response) {
        viewModel.stateLiveData.setValue(ListState.RELOAD_COMPLETE);
        MatchJobs matchJobs = response.body();
        if (matchJobs != null) {
            Timber.d("MatchJobs: %s", new Object[]{matchJobs.toString()});
            if (matchJobs.getMessage() != null) {
                viewModel.errorMessage.setValue(matchJobs.getMessage());
                return;
            }
            if (matchJobs.getData() != null) {
                ArrayList<JobVacancy> data = matchJobs.getData();
                if (true ^ data.isEmpty()) {
                    // The list is appended to, not cleared: 10 jobs already held plus 10 returned
                    // gives 20.
                    ArrayList<JobVacancy> arrayList = viewModel.jobsLiveData.getValue();
                    arrayList.addAll(matchJobs.getData());
                    Utils.refreshObserver(viewModel.jobsLiveData);
                    return;
                }
            }
            // Unlike LoadMoreJobsConsumer, which posts END, an empty reload reports through
            // statusLiveData with the same 203 that loadMatchJobs uses.
            viewModel.statusLiveData.setValue(Integer.valueOf(203));
        }
    }
}
