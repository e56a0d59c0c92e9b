/*
 * Dispatches clicks on the job detail screen across seven actions chosen by actionType. Actions 0,
 * 3, 4 and 6 tell the user the same fixed message: action 0 shows it as a blue toast through the
 * alert helper, and the others use showError. Actions 2 and 5 open the resume centre. Action 1
 * opens the chat screen for the current job.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.ui.permission.DialogHelper;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class JobDetailClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object activity;

    @Override
    public final void onClick(View view) {
        // An actionType outside 0 to 6 reaches throw null and throws a NullPointerException.
        switch(this.actionType) {
            case 0:
                ((JobDetailActivity)this.activity).getAlertHelper().showBlueToast((JobDetailActivity)this.activity, "請先主動應徵再聯繫企業唷～");
                break;
            case 1: {
                JobDetailActivity jobDetailActivity = (JobDetailActivity)this.activity;
                String jobId = jobDetailActivity.getJobVacancyId();
                Intent intent = new Intent(jobDetailActivity, ChatActivity.class);
                // The chat screen receives the job id under the extra key "jobId", so anything
                // reading that extra must use the same key.
                intent.putExtra("jobId", jobId);
                DialogHelper.intentToActivityRightIn(jobDetailActivity, intent);
                break;
            }
            case 2: {
                JobDetailActivity jobDetailActivity = (JobDetailActivity)this.activity;
                jobDetailActivity.openResumeCenter(view);
                break;
            }
            case 3:
                ((JobDetailActivity)this.activity).showError("請先主動應徵再聯繫企業唷～");
                break;
            case 4:
                ((JobDetailActivity)this.activity).showError("請先主動應徵再聯繫企業唷～");
                break;
            case 5: {
                JobDetailActivity jobDetailActivity = (JobDetailActivity)this.activity;
                jobDetailActivity.openResumeCenter(view);
                break;
            }
            case 6:
                ((JobDetailActivity)this.activity).showError("請先主動應徵再聯繫企業唷～");
                break;
            default:
                throw null;
        }

    }

    public JobDetailClickListener(int actionType, Object activity) {
        this.actionType = actionType;
        this.activity = activity;
    }
}
