package app.job.search;

import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class MatchJobsConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;
    public final String jobId;

    public MatchJobsConsumer(JobListViewModel viewModel, String jobId) {
        this.viewModel = viewModel;
        this.jobId = jobId;
    }

    @Override
    public final void a(Object v) {
        p2.x it = (p2.x) v;
        // Progress is hidden before the body check, so every response ends it.
        this.viewModel.isProgressVisible.b(Boolean.valueOf(false));
        BaseResponse baseResponse = (BaseResponse) it.b;
        if (baseResponse != null) {
            String string = baseResponse.toString();
            q2.a.a.d.a("MatchJobs: %s", new Object[]{string});
            String message = baseResponse.getMessage();
            if (message != null) {
                this.viewModel.messageEvent.b(message);
                // The id is recorded only when a message is present and success is true. jobId
                // must parse as an int.
                if (baseResponse.getSuccess()) {
                    this.viewModel.userIdsManager.a(Integer.parseInt(this.jobId));
                }
            }

        }
    }
}
