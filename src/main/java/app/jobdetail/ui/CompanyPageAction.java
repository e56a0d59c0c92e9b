package app.jobdetail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import tw.com.ixralor.model.data.responseData.JobDetail;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class CompanyPageAction extends Lambda implements Function1<View, Unit> {
    public final JobDetailActivity activity;
    public final JobDetail detail;

    public CompanyPageAction(JobDetailActivity jobDetailActivity, JobDetail jobDetail) {
        super(1);
        this.activity = jobDetailActivity;
        this.detail = jobDetail;
    }

    @Override
    public Unit a(View view) {
        if (view != null) {
            // The company id is passed in string form, for example 1234 becomes "1234".
            JobDetailActivity.openCompanyInfo(this.activity, String.valueOf(this.detail.getCompanyId()));
            return Unit.INSTANCE;
        }
        l2.r.b.d.a("it");
        throw null;
    }
}
