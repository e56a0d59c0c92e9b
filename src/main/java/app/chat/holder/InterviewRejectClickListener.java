/*
 * Handles a tap on the interview reject control. It logs click_interview_reject, passes the tapped
 * view to DialogHelper.avoidDoubleClick, and calls getInterviewStatus on the holder's view model
 * with this interview's id and the fixed status code "3".
 */
package app.chat.holder;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.permission.DialogHelper;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.model.data.responseData.InterviewContent;

public final class InterviewRejectClickListener implements View.OnClickListener {
    /**
     * The holder whose viewModel receives the request.
     */
    public final InterviewViewHolder callback;
    public final FirebaseAnalytics analytics;
    /**
     * Source of the interview id sent with the request.
     */
    public final InterviewContent content;

    @Override
    public final void onClick(View it) {
        FirebaseAnalytics analytics = this.analytics;
        String event = "click_interview_reject";
        Utils.trackUserEvent(analytics, event, "screen", "message_detail");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        DialogHelper.avoidDoubleClick(it);
        this.callback.viewModel.getInterviewStatus(this.content.getId(), "3");
    }

    public InterviewRejectClickListener(InterviewViewHolder callback, FirebaseAnalytics analytics, InterviewContent content) {
        this.callback = callback;
        this.analytics = analytics;
        this.content = content;
    }
}
