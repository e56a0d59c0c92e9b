package app.jobdetail.ui;

import android.view.View;

import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class ViewClickAction extends l2.r.b.e implements l2.r.a.b<View, l2.n> {
    public final JobDetailActivity activity;

    public ViewClickAction(JobDetailActivity jobDetailActivity) {
        super(1);
        this.activity = jobDetailActivity;
    }

    @Override
    public l2.n a(View view) {
        // Any non-null click opens login; a null view ends in an exception.
        if (view != null) {
            JobDetailActivity.openLogin(this.activity);
            return l2.n.a;
        }
        l2.r.b.d.a("it");
        throw null;
    }
}
