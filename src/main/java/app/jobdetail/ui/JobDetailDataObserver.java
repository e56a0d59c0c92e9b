/*
 * Forwards each job detail posted to the observed LiveData to the activity's bindJobDetail.
 */
package app.jobdetail.ui;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.model.data.responseData.JobDetail;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class JobDetailDataObserver<T> implements Observer {
    public final JobDetailActivity activity;

    public JobDetailDataObserver(JobDetailActivity jobDetailActivity) {
        this.activity = jobDetailActivity;
    }

    @Override
    public void onChanged(Object o) {
        JobDetail jobDetail = (JobDetail) o;
        JobDetailActivity jobDetailActivity = this.activity;
        // A null value throws here before it reaches bindJobDetail, so posting null to the source
        // makes this observer fail.
        Intrinsics.checkNotNullExpressionValue(jobDetail, "it");
        jobDetailActivity.bindJobDetail(jobDetail);
    }
}
