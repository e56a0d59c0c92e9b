package app.jobdetail.ui;

import android.view.View;

import tw.com.ixralor.model.data.responseData.JobDetail;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class CompanyPageAction extends l2.r.b.e implements l2.r.a.b<View, l2.n> {
    public final JobDetailActivity activity;
    public final JobDetail detail;

    public CompanyPageAction(JobDetailActivity jobDetailActivity, JobDetail jobDetail) {
        super(1);
        this.activity = jobDetailActivity;
        this.detail = jobDetail;
    }

    @Override
    public l2.n a(View view) {
        if (view != null) {
            // The company id is passed in string form, for example 1234 becomes "1234".
            JobDetailActivity.openCompanyInfo(this.activity, String.valueOf(this.detail.getCompanyId()));
            return l2.n.a;
        }
        l2.r.b.d.a("it");
        throw null;
    }
}
