/*
 * Handles interview-status change responses for the chat screen. A successful response reloads the
 * chat state, and a failed response shows its message as a blue toast on the activity.
 */
package app.chat.holder;

import androidx.lifecycle.Observer;
import app.ui.toast.CustomToast;
import tw.com.ixralor.model.data.responseData.ChangeInterViewStatusResponse;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class ChangeStatusObserver<T> implements Observer {
  public final ChatActivity activity;

  public ChangeStatusObserver(ChatActivity chatActivity) {
    this.activity = chatActivity;
  }

  @Override
  public void onChanged(Object obj) {
    // The observed value is cast without a check, so any other type throws ClassCastException.
    ChangeInterViewStatusResponse changeInterViewStatusResponse = (ChangeInterViewStatusResponse) obj;
    if (changeInterViewStatusResponse.isSuccess()) {
      activity.reloadChatState();
    } else if (changeInterViewStatusResponse.isLogin()) {
      new CustomToast().showBlueToast(activity, changeInterViewStatusResponse.getMessage());
    }
    // A failed response that is not logged in shows its toast here instead.
    if (!changeInterViewStatusResponse.isSuccess() && !changeInterViewStatusResponse.isLogin()) {
      new CustomToast().showBlueToast(activity, changeInterViewStatusResponse.getMessage());
    }
  }
}
