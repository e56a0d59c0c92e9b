/*
 * Shows each String value the observer receives as a blue toast in the chat activity, through the
 * activity's inputHelper.
 */
package app.chat.holder;

import androidx.lifecycle.Observer;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

// 收到訊息後顯示提示
public final class ChatMessageObserver<T> implements Observer {
    public final ChatActivity activity;

    public ChatMessageObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object it) {
        // A value that is not a String makes this cast throw ClassCastException.
        String message = (String) it;
        activity.inputHelper.showBlueToast(activity, message);
    }
}
