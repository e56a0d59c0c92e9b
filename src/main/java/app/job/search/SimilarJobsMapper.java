/*
 * Map step in the similar-jobs chain, run on the io scheduler. For each recommended job it sets
 * the applied flag from userIdsManager, then passes the same Response on. The body objects are
 * changed in place, so SimilarJobsConsumer receives the marked jobs.
 */
package app.job.search;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

import java.util.Iterator;

import tw.com.ixralor.model.data.responseData.RecommendJob;
import tw.com.ixralor.model.data.responseData.SimilarJobsResponse;

public final class SimilarJobsMapper<T, R> implements Function<T, R> {
    public final JobListViewModel viewModel;

    public SimilarJobsMapper(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object v) {
        Response it = (Response) v;
        // A null response fails the Kotlin parameter check, which throws a NullPointerException;
        // the throw null after it is never reached.
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            SimilarJobsResponse data = (SimilarJobsResponse) it.body();
            if (data != null) {
                Iterator iterator = data.getRecommendJobs().iterator();

                while (iterator.hasNext()) {
                    // Each job id is parsed as an int for the lookup, so a non-numeric id throws
                    // NumberFormatException and fails the chain. For example, id "77" becomes
                    // isApplied(77).
                    RecommendJob job = (RecommendJob) iterator.next();
                    job.setApplied(this.viewModel.userIdsManager.isApplied(Integer.parseInt(job.getId())));
                }
            }

            return it;
        }
    }
}
