/*
 * When clicked, shows the blocked-chat toast. It then installs a touch listener on the message
 * input that shows the same toast on every touch and returns true. That consumes the touch, so the
 * input's own touch handling does not run.
 */
package app.chat.holder;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;
import app.ui.toast.CustomToast;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.R;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

/**
 * Each click installs a new touch listener, replacing whichever one the input had before, such as
 * one set by the closed or no-resume listener.
 */
public final class EnterTextBlockedListener implements View.OnClickListener {
    public final ChatActivity activity;

    @Override
    public final void onClick(View it) {
        CustomToast toast = this.activity.inputHelper;
        ChatActivity chatActivity = this.activity;
        String message = chatActivity.getString(R.string.onlineInquiryChatEnterTextBlockedToast);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.onlin…hatEnterTextBlockedToast)");
        toast.showBlueToast(chatActivity, message);
        ((EditText) this.activity.findViewById(ViewIds.enterText)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                ChatActivity chatActivity = EnterTextBlockedListener.this.activity;
                CustomToast toast = chatActivity.inputHelper;
                // The string resource is looked up again on each touch rather than reused from the
                // click.
                String message = chatActivity.getString(R.string.onlineInquiryChatEnterTextBlockedToast);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.onlin…hatEnterTextBlockedToast)");
                toast.showBlueToast(chatActivity, message);
                return true;
            }
        });
    }

    public EnterTextBlockedListener(ChatActivity activity) {
        this.activity = activity;
    }
}
