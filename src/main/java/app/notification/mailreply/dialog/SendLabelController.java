/*
 * Keyboard listener for MailReplyActivity that hides the send label while the soft keyboard is
 * shown and brings it back after the keyboard hides.
 */
package app.notification.mailreply.dialog;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ids.ViewIds;
import app.ui.keyboard.KeyboardVisibilityDetector;

import tw.com.ixralor.view.notification.activity.mailReply.MailReplyActivity;

public final class SendLabelController implements KeyboardVisibilityDetector.KeyboardListener {
    public final MailReplyActivity activity;

    @Override
    public boolean onKeyboardShown() {
        // The view comes from the activity's findCachedView, and a null result fails the check
        // just below.
        TextView sendLabel = (AppCompatTextView)activity.findCachedView(
                ViewIds.sendLabel);
        Intrinsics.checkNotNullExpressionValue(sendLabel, "sendLabel");
        // The label takes no space when GONE.
        sendLabel.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onKeyboardHidden() {
        // The Handler is bound to the calling thread's Looper, and posting defers making the label
        // visible until the current callback has returned.
        new Handler().post(new Runnable() {
            @Override
            public final void run()
            {
                TextView sendLabel = (AppCompatTextView)activity.findCachedView(
                        ViewIds.sendLabel);
                Intrinsics.checkNotNullExpressionValue(sendLabel, "sendLabel");
                sendLabel.setVisibility(View.VISIBLE);
            }
        });
    }

    public SendLabelController(MailReplyActivity activity) {
        this.activity = activity;
    }
}
