package app.job.search;

import tw.com.ixralor.model.data.responseData.ReportJob;

// Publishes the outcome of a job report request.
public final class ReportJobResultHandler<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public ReportJobResultHandler(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        p2.x response = (p2.x) o;
        this.viewModel.isLoading.b(Boolean.valueOf(false));
        ReportJob reportJob = (ReportJob) response.b;
        if (reportJob != null) {
            this.viewModel.reportSuccess.b(Boolean.valueOf(reportJob.getSuccess()));
            this.viewModel.reportMessage.b(reportJob.getMessage());
        }
    }
}
