/*
 * Shares the current job as plain text. It logs a click_job_share event, then builds a send intent
 * with the jobShareJob string as the subject and the filled jobShareJobContent template as the
 * body. Finally it opens the system chooser.
 */
package app.jobdetail.ui;

import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import java.util.Arrays;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.JobDetail;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class ShareJobClickListener implements View.OnClickListener {
    public final JobDetailActivity activity;
    public final JobDetail detail;

    public ShareJobClickListener(JobDetailActivity jobDetailActivity, JobDetail jobDetail) {
        this.activity = jobDetailActivity;
        this.detail = jobDetail;
    }

    @Override
    public final void onClick(View view) {
        Utils.trackUserEvent(this.activity.getAnalytics(), "click_job_share", "screen", "job_detail");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getString(R.string.jobShareJob));
        String string = this.activity.getResources().getString(R.string.jobShareJobContent);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.jobShareJobContent)");
        // The template receives three arguments in this order: company name, job title, vacancy
        // id. A template with fewer placeholders ignores the extra arguments, while one needing
        // more than three makes String.format throw.
        String format = String.format(string, Arrays.copyOf(new Object[]{this.detail.getCompName(), this.detail.getJobTitle(), this.activity.getJobVacancyId()}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        intent.putExtra(Intent.EXTRA_TEXT, format);
        JobDetailActivity jobDetailActivity = this.activity;
        // createChooser makes the system show a picker each time instead of using a default share
        // target.
        jobDetailActivity.startActivity(Intent.createChooser(intent, jobDetailActivity.getResources().getString(R.string.jobShareJob)));
    }
}
