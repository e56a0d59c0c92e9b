/*
 * Handles a match-jobs response. It hides progress and forwards the server message; on success it
 * also sets isMatching to true and calls collectJob with the parsed jobId.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import timber.log.Timber;

import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class MatchJobsAppliedConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;
    public final String jobId;

    public MatchJobsAppliedConsumer(JobListViewModel viewModel, String str) {
        this.viewModel = viewModel;
        this.jobId = str;
    }

    @Override
    public void accept(Object o) {
        Response baseResponseX = (Response) o;
        viewModel.isProgressVisible.setValue(false);
        BaseResponse baseResponse = (BaseResponse) baseResponseX.body();
        if (baseResponse != null) {
            Timber.d("MatchJobs: %s", new Object[]{baseResponse.toString()});
            String message = baseResponse.getMessage();
            // With no message nothing more happens, even when success is true.
            if (message != null) {
                viewModel.messageEvent.setValue(message);
                if (baseResponse.getSuccess()) {
                    viewModel.isMatching.setValue(true);
                    // jobId must hold a decimal int, or Integer.parseInt throws
                    // NumberFormatException.
                    viewModel.userIdsManager.collectJob(Integer.parseInt(jobId));
                }
            }
        }
    }
}
