package app.jobdetail.ui;

import tw.com.ixralor.model.data.responseData.JobDetail;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class JobDetailDataObserver<T> implements h2.o.p {
    public final JobDetailActivity activity;

    public JobDetailDataObserver(JobDetailActivity jobDetailActivity) {
        this.activity = jobDetailActivity;
    }

    /**
     * Each emitted value must be a JobDetail; any other type fails the cast before binding.
     */
    @Override
    public void a(Object o) {
        JobDetail jobDetail = (JobDetail) o;
        JobDetailActivity jobDetailActivity = this.activity;
        l2.r.b.d.a(jobDetail, "it");
        JobDetailActivity.bindJobDetail(jobDetailActivity, jobDetail);
    }
}
