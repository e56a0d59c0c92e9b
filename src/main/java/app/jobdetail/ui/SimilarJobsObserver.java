package app.jobdetail.ui;

import tw.com.ixralor.model.data.responseData.SimilarJobsResponse;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class SimilarJobsObserver<T> implements h2.o.p {
    public final JobDetailActivity activity;

    public SimilarJobsObserver(JobDetailActivity jobDetailActivity) {
        this.activity = jobDetailActivity;
    }

    /**
     * Each emitted value must be a SimilarJobsResponse; it goes unchanged to the activity's
     * similar-jobs binding.
     */
    @Override
    public void a(Object o) {
        SimilarJobsResponse similarJobsResponse = (SimilarJobsResponse) o;
        JobDetailActivity jobDetailActivity = this.activity;
        l2.r.b.d.a(similarJobsResponse, "it");
        JobDetailActivity.bindSimilarJobs(jobDetailActivity, similarJobsResponse);
    }
}
