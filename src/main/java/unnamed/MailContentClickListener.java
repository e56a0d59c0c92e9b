/*
 * Handles clicks on the mail-content screen, with the target cast to MailContentActivity. Action 0
 * opens the sending company's info page and action 1 opens the job detail, each keyed by an id
 * from the activity's MailRecord. Action 2 opens the reply screen. Every valid branch uses a
 * right-in transition and then calls avoidDoubleClick on the clicked view. Any other code throws
 * NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.ui.permission.DialogHelper;
import timber.log.Timber;
import tw.com.ixralor.model.data.responseData.MailRecord;

import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;
import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;
import tw.com.ixralor.view.notification.activity.mailReply.MailReplyActivity;

public final class MailContentClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MailContentClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            Intent intent = new Intent((MailContentActivity) this.target, CompanyInfoActivity.class);
            // getMailRecord() is called at click time, so the record must be loaded before the
            // user can click.
            intent.putExtra("companyId", ((MailContentActivity) this.target).getMailRecord().getCompanyId());
            DialogHelper.intentToActivityRightIn((MailContentActivity) this.target, intent);
            DialogHelper.avoidDoubleClick(view);
        } else if (i == 1) {
            // Timber.d takes varargs, and the empty array passes no format arguments, so the
            // message is logged as written.
            Object[] objArr = new Object[0];
            Timber.d("job click click", objArr);
            Intent intent2 = new Intent((MailContentActivity) this.target, JobDetailActivity.class);
            intent2.putExtra("jobVacancyId", ((MailContentActivity) this.target).getMailRecord().getJobId());
            DialogHelper.intentToActivityRightIn((MailContentActivity) this.target, intent2);
            DialogHelper.avoidDoubleClick(view);
        } else if (i == 2) {
            // Action 2 opens the reply screen for this mail, showing the last mail of the thread.
            Intent intent3 = new Intent((MailContentActivity) this.target, MailReplyActivity.class);
            MailRecord record = ((MailContentActivity) this.target).getMailRecord();
            // The mail id comes straight from the activity's mailId field, while the other extras
            // come from the MailRecord.
            intent3.putExtra("MAIL_ID", ((MailContentActivity) this.target).mailId);
            intent3.putExtra("LAST_MAIL_CONTENT", record.getLastReplyContent());
            intent3.putExtra("LAST_MAIL_COMPANY", record.getCompanyName());
            intent3.putExtra("LAST_MAIL_TIME", record.getLastReplyTime());
            DialogHelper.intentToActivityRightIn((MailContentActivity) this.target, intent3);
            DialogHelper.avoidDoubleClick(view);
        } else {
            // Unknown action codes end in a NullPointerException.
            throw null;
        }
    }
}
