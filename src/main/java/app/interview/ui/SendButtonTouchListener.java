/*
 * Swaps the background of the send button between a pressed drawable and the orange enabled
 * drawable as the user touches it. It always returns false, so the touch is not consumed and the
 * button still receives it and runs its normal click handling. The button is looked up through the
 * activity on each event, not stored here.
 */
package app.interview.ui;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.ids.ViewIds;
import tw.com.ixralor.R;
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewCancellationActivity;

public final class SendButtonTouchListener implements View.OnTouchListener {
    public final InterviewCancellationActivity activity;

    public SendButtonTouchListener(InterviewCancellationActivity interviewCancellationActivity) {
        this.activity = interviewCancellationActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A null event throws through Intrinsics before getAction is read.
        Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
        int action = motionEvent.getAction();
        // ACTION_DOWN shows the pressed background, and ACTION_UP restores
        // the orange one. Other actions leave it unchanged.
        if (action == MotionEvent.ACTION_DOWN) {
            ((AppCompatButton) this.activity.findCachedViewById(ViewIds.sendBtn)).setBackgroundResource(R.drawable.btn_press_solid_background);
        } else if (action == MotionEvent.ACTION_UP) {
            ((AppCompatButton) this.activity.findCachedViewById(ViewIds.sendBtn)).setBackgroundResource(R.drawable.btn_enable_orange_background);
        }
        return false;
    }
}
