/*
 * Success consumer for a report request that forwards the server's success flag and message to the
 * job list view model.
 */
package app.job.search;

import io.reactivex.functions.Consumer;
import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.ReportJob;

// Publishes the outcome of a job report request.
public final class ReportJobResultHandler<T> implements Consumer {
    public final JobListViewModel viewModel;

    public ReportJobResultHandler(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        Response response = (Response) o;
        // Progress is cleared before the body check, so a response with a null body, such as an
        // error status, still hides the indicator while reportSuccess and messageEvent stay
        // unchanged.
        this.viewModel.isProgressVisible.setValue(Boolean.valueOf(false));
        ReportJob reportJob = (ReportJob) response.body();
        if (reportJob != null) {
            this.viewModel.reportSuccess.setValue(Boolean.valueOf(reportJob.getSuccess()));
            this.viewModel.messageEvent.setValue(reportJob.getMessage());
        }
    }
}
