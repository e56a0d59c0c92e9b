package app.jobdetail.ui;

import android.view.View;

import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class KeywordSearchAction extends l2.r.b.e implements l2.r.a.b<View, l2.n> {
    public final JobDetailActivity activity;
    public final String text;

    public KeywordSearchAction(JobDetailActivity jobDetailActivity, String str) {
        super(1);
        this.activity = jobDetailActivity;
        this.text = str;
    }

    @Override
    public l2.n a(View view) {
        if (view != null) {
            // A click hands the stored text to sendContactEmail; a null view ends in an exception.
            JobDetailActivity.sendContactEmail(this.activity, this.text);
            return l2.n.a;
        }
        l2.r.b.d.a("it");
        throw null;
    }
}
