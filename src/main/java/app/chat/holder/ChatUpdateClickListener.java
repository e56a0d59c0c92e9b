/*
 * Opens the tip message for one chat update when clicked, using the activity held by its
 * ChatUpdateObserver.
 */
package app.chat.holder;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import tw.com.ixralor.model.data.responseData.ChatUpdate;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class ChatUpdateClickListener implements View.OnClickListener {
  public final ChatUpdateObserver owner;
  public final ChatUpdate chatUpdate;

  @Override
  public final void onClick(View view) {
    // The activity is fetched from the observer at click time and is not stored here.
    ChatActivity activity = owner.getActivity();
    ChatUpdate update = chatUpdate;
    Intrinsics.checkNotNullExpressionValue(update, "chatUp");
    activity.openTipMessage(update);
  }

  public ChatUpdateClickListener(ChatUpdateObserver chatUpdateObserver, ChatUpdate it) {
    owner = chatUpdateObserver;
    chatUpdate = it;
  }

}
