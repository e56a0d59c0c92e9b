/*
 * Handles the buttons of JobApplyRecordContentActivity. Indexes 0 and 1 both open
 * MailContentActivity with the record's letter id under "MAIL_ID", slide it in from the right, and
 * then guard the view with avoidDoubleClick. Index 2 opens WebResumeCenterActivity from the
 * bottom, without a double-click guard. Other indexes throw.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.ui.permission.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.view.account.subPage.jobApplyRecordContent.JobApplyRecordContentActivity;
import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity;

public final class JobApplyRecordClickListener4 implements View.OnClickListener {
    public final int index;
    public final Object activity;

    public JobApplyRecordClickListener4(int i, Object obj) {
        this.index = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                Intent intent = new Intent((JobApplyRecordContentActivity) this.activity, MailContentActivity.class);
                // The extra key is written as the literal "MAIL_ID".
                MailContentActivity.getMAIL_ID();
                // The letter id is read from the activity's current record at click time.
                intent.putExtra("MAIL_ID", JobApplyRecordContentActivity.getJobApplyRecordContent((JobApplyRecordContentActivity) this.activity).getRecordLetterId());
                DialogHelper.intentToActivityRightIn((JobApplyRecordContentActivity) this.activity, intent);
                // A null view throws here, after the mail screen has already been requested.
                Intrinsics.checkNotNullParameter(view, "it");
                DialogHelper.avoidDoubleClick(view);
            } else if (i == 2) {
                Intent intent2 = new Intent((JobApplyRecordContentActivity) this.activity, WebResumeCenterActivity.class);
                // There is no avoidDoubleClick on this path, unlike the mail branches.
                DialogHelper.intentToActivityBottomIn((JobApplyRecordContentActivity) this.activity, intent2);
            } else {
                // Indexes other than 0–2 throw.
                throw null;
            }
        } else {
            Intent intent3 = new Intent((JobApplyRecordContentActivity) this.activity, MailContentActivity.class);
            MailContentActivity.getMAIL_ID();
            intent3.putExtra("MAIL_ID", JobApplyRecordContentActivity.getJobApplyRecordContent((JobApplyRecordContentActivity) this.activity).getRecordLetterId());
            DialogHelper.intentToActivityRightIn((JobApplyRecordContentActivity) this.activity, intent3);
            Intrinsics.checkNotNullParameter(view, "it");
            DialogHelper.avoidDoubleClick(view);
        }
    }
}
