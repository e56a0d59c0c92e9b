package app.job.search;

import java.util.Iterator;

import tw.com.ixralor.model.data.responseData.RecommendJob;
import tw.com.ixralor.model.data.responseData.SimilarJobsResponse;

public final class SimilarJobsMapper<T, R> implements k2.b.t.d<T, R> {
    public final JobListViewModel viewModel;

    public SimilarJobsMapper(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object v) {
        p2.x it = (p2.x) v;
        // A null argument raises a NullPointerException through throw null.
        if (it == null) {
            l2.r.b.d.a("it");
            throw null;
        } else {
            SimilarJobsResponse data = (SimilarJobsResponse) it.b;
            if (data != null) {
                // Each job's id must parse as an int. The flag comes from userIdsManager.b, and
                // the same response object is returned, changed in place.
                Iterator iterator = data.getRecommendJobs().iterator();

                while (iterator.hasNext()) {
                    RecommendJob job = (RecommendJob) iterator.next();
                    job.setApplied(this.viewModel.userIdsManager.b(Integer.parseInt(job.getId())));
                }
            }

            return it;
        }
    }
}
