/*
 * Click callback for JobDetailActivity, written as a Kotlin Function1 on the clicked View. Index 0
 * opens ChatActivity for the current job vacancy, sliding it in from the right, and logs a
 * "message" analytics event tagged with screen job_detail. Index 1 sends the user to login through
 * goLogin. A null view throws, and other indexes throw.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.permission.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class JobDetailClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final int index;
    public final Object activity;

    public JobDetailClickAction(int i, Object obj) {
        super(1);
        this.index = i;
        this.activity = obj;
    }

    @Override
    public final Unit invoke(View obj) {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                if (obj != null) {
                    ((JobDetailActivity) this.activity).goLogin();
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            }
            // Indexes other than 0 and 1 throw.
            throw null;
        } else if (obj != null) {
            JobDetailActivity jobDetailActivity = (JobDetailActivity) this.activity;
            // The vacancy id goes into the intent under "jobId" so the chat opens for this job.
            String str = jobDetailActivity.getJobVacancyId();
            Intent intent = new Intent(jobDetailActivity, ChatActivity.class);
            intent.putExtra("jobId", str);
            DialogHelper.intentToActivityRightIn(jobDetailActivity, intent);
            // The event is logged after navigation starts, so a failure there leaves the chat
            // already requested.
            Bundle bundle = new Bundle();
            bundle.putString("screen", "job_detail");
            ((JobDetailActivity) this.activity).getAnalytics().logEvent("message", bundle);
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(obj, "it");
            throw null;
        }
    }
}
