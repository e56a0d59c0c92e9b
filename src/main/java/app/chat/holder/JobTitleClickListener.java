package app.chat.holder;

import android.view.View;

import tw.com.ixralor.model.data.responseData.Chat;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

/**
 * Passes the Chat captured in ChatInfoObserver.onChanged to ChatActivity.openTipMessage when the
 * tip bar is tapped.
 */
public final class JobTitleClickListener implements View.OnClickListener {
    public final ChatInfoObserver observer;
    public final Chat chat;

    @Override
    public final void onClick(View it) {
        this.observer.activity.openTipMessage(this.chat);
    }

    public JobTitleClickListener(ChatInfoObserver observer, Chat chat) {
        this.observer = observer;
        this.chat = chat;
    }
}
