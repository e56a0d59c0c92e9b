/*
 * Passes each similar jobs response posted to the observed LiveData into the activity's
 * bindSimilarJobs.
 */
package app.jobdetail.ui;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.model.data.responseData.SimilarJobsResponse;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class SimilarJobsObserver<T> implements Observer {
    public final JobDetailActivity activity;

    public SimilarJobsObserver(JobDetailActivity jobDetailActivity) {
        this.activity = jobDetailActivity;
    }

    @Override
    public void onChanged(Object o) {
        SimilarJobsResponse similarJobsResponse = (SimilarJobsResponse) o;
        JobDetailActivity jobDetailActivity = this.activity;
        // A null response throws here, so bindSimilarJobs never receives null from this observer.
        Intrinsics.checkNotNullExpressionValue(similarJobsResponse, "it");
        jobDetailActivity.bindSimilarJobs(similarJobsResponse);
    }
}
