/*
 * Handles two taps on an interview detail view: action 0 opens the interview location in a maps
 * app, and action 1 opens the detail page of the related job. host is cast to
 * InterviewDetailBinder to reach its activity, and interviewDetail to InterviewDetail for the
 * data.
 */
package unnamed;

import app.util.Utils;
import io.reactivex.functions.Action;
import android.content.Intent;
import android.view.View;

import app.ui.permission.DialogHelper;
import app.interview.ui.InterviewDetailBinder;
import tw.com.ixralor.model.data.responseData.InterviewDetail;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewDetailActivity;

public final class InterviewDetailClickListener implements View.OnClickListener {
  @Override public final void onClick(View v) {
    switch (action) {
      case 0: {
        final InterviewDetail data = (InterviewDetail) interviewDetail;
        // The binder's activity is passed twice, together with the maps directions URL taken from
        // the interview detail.
        InterviewDetailActivity.openMaps(((InterviewDetailBinder) host).activity, data.getGoogleMapDaddrUrl(), ((InterviewDetailBinder) host).activity);
        break;
      }
      case 1: {
        final InterviewDetail data = (InterviewDetail) interviewDetail;
        // The "view_job" event, tagged with screen "interview_detail", is logged before the job
        // page opens.
        Utils.trackUserEvent(InterviewDetailActivity.getAnalytics(((InterviewDetailBinder) host).activity), "view_job", "screen", "interview_detail");
        final Intent intent = new Intent(((InterviewDetailBinder) host).activity, JobDetailActivity.class);
        // The job id goes under "jobVacancyId", the key the other listeners also use for
        // JobDetailActivity.
        intent.putExtra("jobVacancyId", data.getJobId());
        DialogHelper.intentToActivityRightIn(((InterviewDetailBinder) host).activity, intent);
        break;
      }
      default:throw null;
    }
  }

  public InterviewDetailClickListener(final int action, final Object host,
      final Object interviewDetail) {
    this.action=action;
    this.host=host;
    this.interviewDetail=interviewDetail;
  }

  public final int action;

  public final Object host;

  public final Object interviewDetail;
}
