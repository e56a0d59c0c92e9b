package app.job.search;

import tw.com.ixralor.model.data.responseData.JobDetail;

public final class JobDetailStateConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public JobDetailStateConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object v) {
        p2.x it = (p2.x) v;
        // isEmpty is cleared before any null check, so it ends even without a body.
        this.viewModel.isEmpty.b(Boolean.valueOf(false));
        if (it != null) {
            JobDetail jobDetail = (JobDetail) it.b;
            if (jobDetail != null) {
                String string = jobDetail.toString();
                q2.a.a.d.a("JobDetail: %s", new Object[]{string});
                // Unlike JobDetailConsumer, any non-null message here counts as an error,
                // including an empty one. No bluekai update or similar-jobs request follows.
                if (jobDetail.getMessage() != null) {
                    this.viewModel.isErrorVisible.b(Boolean.valueOf(true));
                } else {
                    this.viewModel.jobDetail.b(jobDetail);
                    this.viewModel.isMatching.b(Boolean.valueOf(jobDetail.isFolder()));
                    // A resume id of "0" takes precedence over isApply.
                    if (jobDetail.getDefaultResumeId().equals("0")) {
                        this.viewModel.filterData.b(JobListViewModel.JobApplyState.EMPTY_RESUME);
                    } else if (jobDetail.isApply()) {
                        this.viewModel.filterData.b(JobListViewModel.JobApplyState.applied);
                    } else {
                        this.viewModel.filterData.b(JobListViewModel.JobApplyState.apply);
                    }
                }
            }
        }

    }
}
