/*
 * Handles a click on the message input by showing a toast with the entered-text-deleted string. It
 * then replaces the input's touch listener so that every later touch shows the same toast.
 */
package app.chat.holder;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.ids.ViewIds;
import tw.com.ixralor.R;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

public final class EnterTextClickListener implements View.OnClickListener {

  public final ChatActivity activity;

  public EnterTextClickListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.inputHelper.showBlueToast(activity, activity.getString(R.string.onlineInquiryChatEnterTextDeletedToast));
    // Once clicked, every further touch on the input only shows the toast again
    ((EditText) activity.findViewById(ViewIds.enterText)).setOnTouchListener(new View.OnTouchListener() {
      @Override
      public final boolean onTouch(View v, MotionEvent event) {
        activity.inputHelper.showBlueToast(activity, activity.getString(R.string.onlineInquiryChatEnterTextDeletedToast));
        // Returning true consumes the touch, so the EditText's own touch handling does not run.
        return true;
      }
    });
  }
}
