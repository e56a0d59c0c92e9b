/*
 * Click action that opens the company info page for the job detail it was built with, passing the
 * company id as a string.
 */
package app.jobdetail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import tw.com.ixralor.model.data.responseData.JobDetail;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class CompanyPageAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final JobDetailActivity activity;
    public final JobDetail detail;

    public CompanyPageAction(JobDetailActivity jobDetailActivity, JobDetail jobDetail) {
        super(1);
        this.activity = jobDetailActivity;
        this.detail = jobDetail;
    }

    @Override
    public Unit invoke(View view) {
        if (view != null) {
            // String.valueOf turns the id into text whatever its declared type; a null boxed id
            // would become the text "null".
            this.activity.openCompanyInfo(String.valueOf(this.detail.getCompanyId()));
            return Unit.INSTANCE;
        }
        // A null view makes this Kotlin check throw, so the throw null is never reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        throw null;
    }
}
