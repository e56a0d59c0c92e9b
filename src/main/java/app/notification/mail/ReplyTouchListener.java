/*
 * Gives the reply label on MailContentActivity pressed feedback by changing its background tint.
 * Pressing down applies colorChatSendOnPress, and lifting or cancelling restores colorPrimary, so
 * a tap goes pressed, then primary.
 */
package app.notification.mail;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ids.ViewIds;

import tw.com.ixralor.R;
import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

public final class ReplyTouchListener implements View.OnTouchListener {
    public final MailContentActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        AppCompatTextView replyLabel;
        MailContentActivity activity;
        int colorRes;
        Intrinsics.checkNotNullExpressionValue(event, "event");
        int action = event.getAction();
        // Actions other than down, up and cancel, such as moves, leave the tint as it is.
        if (!(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            return false;
        }
        // Cancel matters when the gesture is taken away, such as by a scrolling parent, so the
        // label does not stay in its pressed color.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            replyLabel = (AppCompatTextView) this.activity.findCachedView(ViewIds.replyLabel);
            Intrinsics.checkNotNullExpressionValue(replyLabel, "replyLabel");
            activity = this.activity;
            colorRes = R.color.colorChatSendOnPress;
        } else {
            replyLabel = (AppCompatTextView) this.activity.findCachedView(ViewIds.replyLabel);
            Intrinsics.checkNotNullExpressionValue(replyLabel, "replyLabel");
            activity = this.activity;
            colorRes = R.color.colorPrimary;
        }
        // The color resource is resolved against the activity and wrapped as a single-color
        // ColorStateList for every state.
        replyLabel.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, colorRes)));
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }

    public ReplyTouchListener(MailContentActivity mailContentActivity) {
        this.activity = mailContentActivity;
    }
}
