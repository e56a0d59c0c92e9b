package app.chat.holder;

import android.view.View;

import app.util.Utils;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

/**
 * Handles taps on the more icon. It logs click_more first, then passes the activity's getSupportFragmentManager() and the
 * fixed tag "ChatBottomDialog" to the bottom dialog.
 */
public final class MoreIconClickListener implements View.OnClickListener {
    public final ChatInfoObserver observer;

    @Override
    public final void onClick(View it) {
        Utils.trackUserEvent(this.observer.activity.getAnalytics(), "click_more", "screen", "message_detail");
        ChatActivity activity = this.observer.activity;
        String tag = "ChatBottomDialog";
        activity.getBottomDialog().show(this.observer.activity.getSupportFragmentManager(), tag);
    }

    public MoreIconClickListener(ChatInfoObserver observer) {
        this.observer = observer;
    }
}
