/*
 * Handles a job-collect response for the list view model. It hides progress, logs the body,
 * publishes any message, and records the job as collected in userIdsManager when the request
 * succeeded.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import timber.log.Timber;

import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class MatchJobsConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;
    /**
     * Numeric job id kept as a String; it is parsed only when a successful response arrives.
     */
    public final String jobId;

    public MatchJobsConsumer(JobListViewModel viewModel, String jobId) {
        this.viewModel = viewModel;
        this.jobId = jobId;
    }

    @Override
    public final void accept(Object v) {
        Response it = (Response) v;
        // Progress is hidden before the body check, so it also clears for a null body.
        this.viewModel.isProgressVisible.setValue(Boolean.valueOf(false));
        BaseResponse baseResponse = (BaseResponse) it.body();
        if (baseResponse != null) {
            String string = baseResponse.toString();
            Timber.d("MatchJobs: %s", new Object[]{string});
            String message = baseResponse.getMessage();
            if (message != null) {
                this.viewModel.messageEvent.setValue(message);
                // Success is recorded only inside the message branch, so a successful response
                // without a message never calls collectJob. A non-numeric jobId makes parseInt
                // throw.
                if (baseResponse.getSuccess()) {
                    this.viewModel.userIdsManager.collectJob(Integer.parseInt(this.jobId));
                }
            }

        }
    }
}
