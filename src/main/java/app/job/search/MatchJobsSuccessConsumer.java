package app.job.search;

import tw.com.ixralor.model.data.responseData.BaseResponse;

public  final class MatchJobsSuccessConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;
    public final String jobId;

    public MatchJobsSuccessConsumer(JobListViewModel viewModel, String str) {
        this.viewModel = viewModel;
        this.jobId = str;
    }

    /**
     * Progress is hidden for every response, even one with a null body. The message is posted only
     * when present. On success, isMatching gets false and the job is uncollected. jobId must be
     * numeric, or parseInt throws.
     */
    @Override
    public void a(Object o) {
        p2.x baseResponseX = (p2.x) o;
        viewModel.isProgressVisible.b(false);
        BaseResponse baseResponse = (BaseResponse) baseResponseX.b;
        if (baseResponse != null) {
            q2.a.a.d.a("MatchJobs: %s", new Object[]{baseResponse.toString()});
            String message = baseResponse.getMessage();
            if (message != null) {
                viewModel.messageEvent.b(message);
                if (baseResponse.getSuccess()) {
                    viewModel.isMatching.b(false);
                    viewModel.userIdsManager.uncollectJob(Integer.parseInt(jobId));
                }
            }
        }
    }
}
