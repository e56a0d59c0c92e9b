/*
 * Gives the send label on MailReplyActivity pressed feedback through its background tint. Down
 * sets colorChatSendOnPress, and up or cancel logs a message and restores colorPrimary.
 */
package app.notification.mailreply.dialog;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ids.ViewIds;

import tw.com.ixralor.R;
import tw.com.ixralor.view.notification.activity.mailReply.MailReplyActivity;

public final class SendTouchListener implements View.OnTouchListener {
    public final MailReplyActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        AppCompatTextView sendLabel;
        MailReplyActivity activity;
        int colorRes;
        Intrinsics.checkNotNullExpressionValue(event, "event");
        int action = event.getAction();
        // Only down, up and cancel change the tint. Moves and other actions are ignored.
        if (!(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            return false;
        }
        // A tap delivers down, then up, so the label shows the pressed color and returns to
        // primary. Cancel restores the color when the gesture is taken away.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            sendLabel = (AppCompatTextView) this.activity.findCachedView(ViewIds.sendLabel);
            Intrinsics.checkNotNullExpressionValue(sendLabel, "sendLabel");
            activity = this.activity;
            colorRes = R.color.colorChatSendOnPress;
        } else {
            Timber.d("hello change color up", new Object[0]);
            sendLabel = (AppCompatTextView) this.activity.findCachedView(ViewIds.sendLabel);
            Intrinsics.checkNotNullExpressionValue(sendLabel, "sendLabel");
            activity = this.activity;
            colorRes = R.color.colorPrimary;
        }
        // The resource color is resolved with the activity as context and applied as a
        // single-color ColorStateList.
        sendLabel.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, colorRes)));
        // Returning false leaves the touch unconsumed, so the view's normal click handling still
        // runs.
        return false;
    }

    public SendTouchListener(MailReplyActivity mailReplyActivity) {
        this.activity = mailReplyActivity;
    }
}
