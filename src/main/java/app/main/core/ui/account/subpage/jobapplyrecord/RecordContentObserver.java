/*
 * Fills the apply-record detail screen from each JobApplyRecordContent emission. The content is
 * stored on the activity first, and every later read goes through that field. The job, company and
 * status rows are each set to an enabled look with an arrow, or to a disabled look, by their own
 * flag or status value. Disabled job and company rows get a click listener on their text that
 * receives the shared CustomToast. Last, the status, resume and content text are filled, and click
 * and touch listeners are attached to the delete, online inquiry, company and job views.
 */
package app.main.core.ui.account.subpage.jobapplyrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.ui.toast.CustomToast;

import androidx.lifecycle.Observer;

import timber.log.Timber;

import tw.com.ixralor.model.data.responseData.JobApplyRecordContent;
import tw.com.ixralor.view.account.subPage.jobApplyRecordContent.JobApplyRecordContentActivity;

import unnamed.JobApplyRecordClickListener;
import unnamed.JobApplyRecordClickListener2;
import unnamed.JobApplyRecordClickListener4;
import unnamed.JobApplyRecordTouchListener;

public final class RecordContentObserver<T> implements Observer {
    public final JobApplyRecordContentActivity activity;

    public RecordContentObserver(JobApplyRecordContentActivity jobApplyRecordContentActivity) {
        this.activity = jobApplyRecordContentActivity;
    }

    @Override // Observer
    public void onChanged(Object o) {
        JobApplyRecordContent content = (JobApplyRecordContent) o;
        // Storing the record first means every read below comes from the activity field rather
        // than from the local value.
        this.activity.jobApplyRecordContent = content;
        JobApplyRecordContentActivity jobApplyRecordContentActivity = this.activity;
        TextView jobNameView = (TextView) jobApplyRecordContentActivity.getCachedView(ViewIds.jobNameText);
        jobNameView.setText(jobApplyRecordContentActivity.jobApplyRecordContent.getJobName());
        // One toast instance is shared by the listeners built for the disabled job and company
        // rows.
        CustomToast customToast = new CustomToast();
        StringBuilder builder = new StringBuilder("jobApplyRecordContent avalible ");
        String message = builder.append(jobApplyRecordContentActivity.jobApplyRecordContent.isJobViewAble()).toString();
        Object[] args = new Object[0];
        Timber.d(message, args);
        // For a viewable job, online inquiry is turned on, the name is marked selected, the
        // go-to-job arrow is shown and the job row is enabled.
        if (jobApplyRecordContentActivity.jobApplyRecordContent.isJobViewAble()) {
            jobApplyRecordContentActivity.setOnlineInquiryEnabled(true);
            TextView selectedJobNameView = (TextView) jobApplyRecordContentActivity.getCachedView(ViewIds.jobNameText);
            selectedJobNameView.setSelected(true);
            ImageView goToJobIconView = (ImageView) jobApplyRecordContentActivity.getCachedView(ViewIds.goToJobIcon);
            goToJobIconView.setVisibility(View.VISIBLE);
            ConstraintLayout jobLayoutView = (ConstraintLayout) jobApplyRecordContentActivity.getCachedView(ViewIds.jobLayout);
            jobLayoutView.setEnabled(true);
        } else {
            ConstraintLayout jobLayoutView = (ConstraintLayout) jobApplyRecordContentActivity.getCachedView(ViewIds.jobLayout);
            jobLayoutView.setEnabled(false);
            TextView selectedJobNameView = (TextView) jobApplyRecordContentActivity.getCachedView(ViewIds.jobNameText);
            selectedJobNameView.setSelected(false);
            ImageView goToJobIconView = (ImageView) jobApplyRecordContentActivity.getCachedView(ViewIds.goToJobIcon);
            goToJobIconView.setVisibility(View.GONE);
            ((TextView) jobApplyRecordContentActivity.getCachedView(ViewIds.jobNameText)).setOnClickListener(new JobApplyRecordClickListener(0, jobApplyRecordContentActivity, customToast));
            jobApplyRecordContentActivity.setOnlineInquiryEnabled(false);
        }
        TextView companyNameView = (TextView) jobApplyRecordContentActivity.getCachedView(ViewIds.companyClipNameText);
        companyNameView.setText(jobApplyRecordContentActivity.jobApplyRecordContent.getCompanyName());
        // Company viewability is checked on its own, apart from the job flag.
        if (jobApplyRecordContentActivity.jobApplyRecordContent.isCompanyViewAble()) {
            ConstraintLayout companyLayoutView = (ConstraintLayout) jobApplyRecordContentActivity.getCachedView(ViewIds.companyLayout);
            companyLayoutView.setEnabled(true);
            TextView enabledCompanyNameView = (TextView) jobApplyRecordContentActivity.getCachedView(ViewIds.companyClipNameText);
            // The enabled path sets the company name text enabled; the disabled path leaves that
            // state as it was.
            enabledCompanyNameView.setEnabled(true);
            ImageView goToCompanyIconView = (ImageView) jobApplyRecordContentActivity.getCachedView(ViewIds.goToCompanyIcon);
            goToCompanyIconView.setVisibility(View.VISIBLE);
        } else {
            ConstraintLayout companyLayoutView = (ConstraintLayout) jobApplyRecordContentActivity.getCachedView(ViewIds.companyLayout);
            companyLayoutView.setEnabled(false);
            ImageView goToCompanyIconView = (ImageView) jobApplyRecordContentActivity.getCachedView(ViewIds.goToCompanyIcon);
            goToCompanyIconView.setVisibility(View.GONE);
            ((TextView) jobApplyRecordContentActivity.getCachedView(ViewIds.companyClipNameText)).setOnClickListener(new JobApplyRecordClickListener(1, jobApplyRecordContentActivity, customToast));
        }
        // Status must be non-null here, because equals is called on it. Only an exact match with
        // this literal enables the status row and shows its arrow.
        if (jobApplyRecordContentActivity.jobApplyRecordContent.getStatus().equals("企業回覆")) {
            ConstraintLayout statusLayoutView = (ConstraintLayout) jobApplyRecordContentActivity.getCachedView(ViewIds.statusLayout);
            statusLayoutView.setEnabled(true);
            ImageView gotoStatusIconView = (ImageView) jobApplyRecordContentActivity.getCachedView(ViewIds.gotoStatusIcon);
            gotoStatusIconView.setVisibility(View.VISIBLE);
            ((TextView) jobApplyRecordContentActivity.getCachedView(ViewIds.statusText)).setOnClickListener(new JobApplyRecordClickListener4(0, jobApplyRecordContentActivity));
            ((ImageView) jobApplyRecordContentActivity.getCachedView(ViewIds.gotoStatusIcon)).setOnClickListener(new JobApplyRecordClickListener4(1, jobApplyRecordContentActivity));
        } else {
            ConstraintLayout statusLayoutView = (ConstraintLayout) jobApplyRecordContentActivity.getCachedView(ViewIds.statusLayout);
            statusLayoutView.setEnabled(false);
            ImageView gotoStatusIconView = (ImageView) jobApplyRecordContentActivity.getCachedView(ViewIds.gotoStatusIcon);
            gotoStatusIconView.setVisibility(View.GONE);
        }
        // The status text is set in both branches, after the row state.
        TextView statusView = (TextView) jobApplyRecordContentActivity.getCachedView(ViewIds.statusText);
        statusView.setText(jobApplyRecordContentActivity.jobApplyRecordContent.getStatus());
        TextView resumeNameView = (TextView) jobApplyRecordContentActivity.getCachedView(ViewIds.resumeNameText);
        resumeNameView.setText(jobApplyRecordContentActivity.jobApplyRecordContent.getResumeName());
        ((TextView) jobApplyRecordContentActivity.getCachedView(ViewIds.resumeNameText)).setOnClickListener(new JobApplyRecordClickListener4(2, jobApplyRecordContentActivity));
        TextView contentView = (TextView) jobApplyRecordContentActivity.getCachedView(ViewIds.contentText);
        contentView.setText(jobApplyRecordContentActivity.jobApplyRecordContent.getContent());
        // These listeners are attached on every emission whatever the flags are. For the job and
        // company rows, the setEnabled calls above decide whether the row is enabled.
        JobApplyRecordContentActivity jobApplyRecordContentActivity2 = this.activity;
        ((LinearLayout) jobApplyRecordContentActivity2.getCachedView(ViewIds.deleteLayout)).setOnClickListener(new JobApplyRecordClickListener2(0, jobApplyRecordContentActivity2));
        ((LinearLayout) jobApplyRecordContentActivity2.getCachedView(ViewIds.onlineInquiryLayout)).setOnClickListener(new JobApplyRecordClickListener2(1, jobApplyRecordContentActivity2));
        ((ConstraintLayout) jobApplyRecordContentActivity2.getCachedView(ViewIds.companyLayout)).setOnClickListener(new JobApplyRecordClickListener2(2, jobApplyRecordContentActivity2));
        ((ConstraintLayout) jobApplyRecordContentActivity2.getCachedView(ViewIds.jobLayout)).setOnClickListener(new JobApplyRecordClickListener2(3, jobApplyRecordContentActivity2));
        ((LinearLayout) jobApplyRecordContentActivity2.getCachedView(ViewIds.deleteLayout)).setOnTouchListener(new JobApplyRecordTouchListener(0, jobApplyRecordContentActivity2));
        ((LinearLayout) jobApplyRecordContentActivity2.getCachedView(ViewIds.onlineInquiryLayout)).setOnTouchListener(new JobApplyRecordTouchListener(1, jobApplyRecordContentActivity2));
    }
}
