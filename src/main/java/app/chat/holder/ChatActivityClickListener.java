package app.chat.holder;

import android.view.View;

import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

/**
 * Each click goes to ChatActivity.goToApply. The name argument is not stored.
 */
public final class ChatActivityClickListener implements View.OnClickListener {

  public final ChatActivity activity;

  public ChatActivityClickListener(ChatActivity activity, String name) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.goToApply();
  }
}
