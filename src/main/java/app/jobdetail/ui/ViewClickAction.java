package app.jobdetail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class ViewClickAction extends Lambda implements Function1<View, Unit> {
    public final JobDetailActivity activity;

    public ViewClickAction(JobDetailActivity jobDetailActivity) {
        super(1);
        this.activity = jobDetailActivity;
    }

    @Override
    public Unit a(View view) {
        // Any non-null click opens login; a null view ends in an exception.
        if (view != null) {
            JobDetailActivity.openLogin(this.activity);
            return Unit.INSTANCE;
        }
        l2.r.b.d.a("it");
        throw null;
    }
}
