package app.jobdetail.ui;

import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;

import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class WorkingPlaceClickListener implements View.OnClickListener {
    public final JobDetailActivity activity;

    public WorkingPlaceClickListener(JobDetailActivity jobDetailActivity) {
        this.activity = jobDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        JobDetailActivity jobDetailActivity = this.activity;
        TextView textView = (TextView) jobDetailActivity.findCachedView(ViewIds.textJobWorkingPlaceContent);
        l2.r.b.d.a(textView, "textJobWorkingPlaceContent");
        // Maps gets whatever text the working-place view currently shows, so it must be bound
        // first.
        JobDetailActivity.openMaps(jobDetailActivity, textView.getText().toString());
    }
}
