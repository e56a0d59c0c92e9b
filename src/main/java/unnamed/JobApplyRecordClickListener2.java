/*
 * Handles taps on the job application record screen: action 0 shows the delete confirmation
 * dialog, 1 opens a chat about the job, 2 opens the company page and 3 opens the job detail page.
 * Each of the three navigation branches reads its id from the record that
 * JobApplyRecordContentActivity.getJobApplyRecordContent returns, and starts the next screen
 * through DialogHelper.intentToActivityRightIn.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ui.permission.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.view.account.subPage.jobApplyRecordContent.JobApplyRecordContentActivity;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class JobApplyRecordClickListener2 implements View.OnClickListener {
  @Override public final void onClick(View v) {
    switch (action) {
      case 0: {
        Dialog deleteCheckDialog = ((JobApplyRecordContentActivity) activity).deleteCheckDialog;
        // deleteCheckDialog is a late-initialised field. If it is still unset, the Kotlin helper
        // throws UninitializedPropertyAccessException, so the following `throw null` is never
        // reached.
        if (deleteCheckDialog==null) {
          Intrinsics.throwUninitializedPropertyAccessException("deleteCheckDialog");
          throw null;
        }
        deleteCheckDialog.show();
        break;
      }
      case 1: {
        Intent intentChat = new Intent(((JobApplyRecordContentActivity) activity), ChatActivity.class);
        // The chat screen gets the job id under "jobId", while branch 3 sends the same id to the
        // job detail page under "jobVacancyId".
        intentChat.putExtra("jobId", JobApplyRecordContentActivity.getJobApplyRecordContent(((JobApplyRecordContentActivity) activity)).getJobId());
        DialogHelper.intentToActivityRightIn(((JobApplyRecordContentActivity) activity), intentChat);
        break;
      }
      case 2: {
        Intent intent = new Intent(((JobApplyRecordContentActivity) activity), CompanyInfoActivity.class);
        intent.putExtra("companyId", JobApplyRecordContentActivity.getJobApplyRecordContent(((JobApplyRecordContentActivity) activity)).getCompanyId());
        DialogHelper.intentToActivityRightIn(((JobApplyRecordContentActivity) activity), intent);
        // Branches 2 and 3 pass the tapped view to avoidDoubleClick after starting navigation, and
        // first check that the view is not null. The chat branch skips this step.
        Intrinsics.checkNotNullExpressionValue(v, "it");
        DialogHelper.avoidDoubleClick(v);
        break;
      }
      case 3: {
        Intent intent = new Intent(((JobApplyRecordContentActivity) activity), JobDetailActivity.class);
        intent.putExtra("jobVacancyId", JobApplyRecordContentActivity.getJobApplyRecordContent(((JobApplyRecordContentActivity) activity)).getJobId());
        DialogHelper.intentToActivityRightIn(((JobApplyRecordContentActivity) activity), intent);
        Intrinsics.checkNotNullExpressionValue(v, "it");
        DialogHelper.avoidDoubleClick(v);
        break;
      }
      default:throw null;
    }
  }

  public JobApplyRecordClickListener2(final int action, final Object activity) {
    this.action=action;
    this.activity=activity;
  }

  public final int action;

  public final Object activity;
}
