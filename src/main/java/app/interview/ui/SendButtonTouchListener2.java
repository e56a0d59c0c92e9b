/*
 * Gives the send button a pressed look: touch down switches its background to the pressed
 * drawable, and touch up restores the orange enabled one.
 */
package app.interview.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.ids.ViewIds;

import tw.com.ixralor.R;
import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewRejectActivity;

public final class SendButtonTouchListener2 implements View.OnTouchListener {
    public final InterviewRejectActivity activity;

    public SendButtonTouchListener2(InterviewRejectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((AppCompatButton) activity.findCachedViewById(ViewIds.sendBtn))
                        .setBackgroundResource(R.drawable.btn_press_solid_background);
                break;
            case MotionEvent.ACTION_UP:
                ((AppCompatButton) activity.findCachedViewById(ViewIds.sendBtn))
                        .setBackgroundResource(R.drawable.btn_enable_orange_background);
                break;
            // ACTION_MOVE and ACTION_CANCEL land here and leave the background as it is.
            default:
                return false;
        }
        // Every path returns false, so the event is not consumed and the button's own click
        // handling still runs.
        return false;
    }

}
