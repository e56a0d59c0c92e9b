/*
 * Handles a job-detail response in a shorter form than JobDetailConsumer. It clears isEmpty, logs
 * the body, and then either shows the error view or publishes the detail, isMatching and the apply
 * state. It does not touch isRefreshing or the targeting map, and it starts no similar-jobs
 * request.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import timber.log.Timber;

import tw.com.ixralor.model.data.responseData.JobDetail;

public final class JobDetailStateConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public JobDetailStateConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object v) {
        Response it = (Response) v;
        // isEmpty, which LoadingShowConsumer raised on subscribe, is cleared before any null
        // check, so it drops even for a null response or body.
        this.viewModel.isEmpty.setValue(Boolean.valueOf(false));
        if (it != null) {
            JobDetail jobDetail = (JobDetail) it.body();
            if (jobDetail != null) {
                String string = jobDetail.toString();
                Timber.d("JobDetail: %s", new Object[]{string});
                // Any non-null message, even an empty string, counts as an error here.
                // JobDetailConsumer, by contrast, ignores empty messages.
                if (jobDetail.getMessage() != null) {
                    this.viewModel.isErrorVisible.setValue(Boolean.valueOf(true));
                } else {
                    this.viewModel.jobDetail.setValue(jobDetail);
                    this.viewModel.isMatching.setValue(Boolean.valueOf(jobDetail.isFolder()));
                    // The precedence matches JobDetailConsumer: resume id "0" gives EMPTY_RESUME,
                    // then isApply() chooses applied over apply.
                    if (jobDetail.getDefaultResumeId().equals("0")) {
                        this.viewModel.filterData.setValue(JobListViewModel.JobApplyState.EMPTY_RESUME);
                    } else if (jobDetail.isApply()) {
                        this.viewModel.filterData.setValue(JobListViewModel.JobApplyState.applied);
                    } else {
                        this.viewModel.filterData.setValue(JobListViewModel.JobApplyState.apply);
                    }
                }
            }
        }

    }
}
