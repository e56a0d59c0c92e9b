/*
 * On a chat list item click, hides the keyboard through the activity and clears focus from the
 * message input field.
 */
package app.chat.holder;

import android.widget.EditText;

import app.ids.ViewIds;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class KeyboardDismissCallback implements ChatAdapter.ItemClickListener {

  public final ChatActivity activity;

  public KeyboardDismissCallback(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick() {
    activity.hideKeyboard();
    ((EditText) activity.findViewById(ViewIds.enterText)).clearFocus();
  }
}
