/*
 * Handles the response to a JobSearchViewModel request about one JobVacancy. It logs the
 * BaseResponse and forwards any message to errorMessage. On success it uncollects the job in
 * folderSelection and refreshes jobsLiveData.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import timber.log.Timber;

import app.util.Utils;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class MatchJobsConsumer<T> implements Consumer {
    public final JobSearchViewModel viewModel;
    public final JobVacancy jobVacancy;

    public MatchJobsConsumer(JobSearchViewModel jobSearchViewModel, JobVacancy jobVacancy) {
        this.viewModel = jobSearchViewModel;
        this.jobVacancy = jobVacancy;
    }

    @Override
    public void accept(Object o1) {
        BaseResponse baseResponse = (BaseResponse) ((Response) o1).body();
        if (baseResponse != null) {
            Object[] os = {baseResponse.toString()};
            Timber.d("MatchJobs: %s", os);
            String message = baseResponse.getMessage();
            // A non-null message is posted whether or not the response reports success.
            if (message != null) {
                this.viewModel.errorMessage.setValue(message);
            }
            if (baseResponse.getSuccess()) {
                this.viewModel.folderSelection.uncollectJob(this.jobVacancy.getId());
                Utils.refreshObserver(this.viewModel.jobsLiveData);
            }
        }
        // The loading field is cleared on every path, including a null body.
        this.viewModel.loading = false;
    }
}
