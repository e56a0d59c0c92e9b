package app.job.search;

import tw.com.ixralor.model.data.responseData.SimilarJobsResponse;

public final class SimilarJobsConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public SimilarJobsConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object v) {
        p2.x it = (p2.x) v;
        // isLoadingMore is cleared before any null check, so every response ends it.
        this.viewModel.isLoadingMore.b(Boolean.valueOf(false));
        if (it != null) {
            SimilarJobsResponse similarJobsResponse = (SimilarJobsResponse) it.b;
            if (similarJobsResponse != null) {
                String string = similarJobsResponse.toString();
                q2.a.a.d.a("SimilarJobsResponse: %s", new Object[]{string});
                // A response carrying a message is not published, so similarJobs keeps its
                // previous value.
                if (similarJobsResponse.getMessage() == null) {
                    this.viewModel.similarJobs.b(similarJobsResponse);
                }
            }
        }

    }
}
