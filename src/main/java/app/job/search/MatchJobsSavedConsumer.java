package app.job.search;

import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class MatchJobsSavedConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;
    public final String jobId;

    public MatchJobsSavedConsumer(JobListViewModel viewModel, String str) {
        this.viewModel = viewModel;
        this.jobId = str;
    }

    /**
     * Progress is hidden for every response. Unlike the applied case, success only uncollects the
     * job and leaves isMatching unchanged. jobId must be numeric.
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
                    viewModel.userIdsManager.uncollectJob(Integer.parseInt(jobId));
                }
            }
        }
    }
}
