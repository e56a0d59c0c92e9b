/*
 * Opens maps for the job's working place. It reads the text currently shown in the working place
 * field and passes it to the activity's openMaps.
 */
package app.jobdetail.ui;

import kotlin.jvm.internal.Intrinsics;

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
        TextView textView = (TextView) jobDetailActivity.findViewById(ViewIds.textJobWorkingPlaceContent);
        Intrinsics.checkNotNullExpressionValue(textView, "textJobWorkingPlaceContent");
        // The address is read from the displayed text at tap time, so it matches whatever the
        // screen last bound, even an empty string.
        jobDetailActivity.openMaps(textView.getText().toString());
    }
}
