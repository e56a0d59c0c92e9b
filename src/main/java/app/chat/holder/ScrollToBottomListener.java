/*
 * Handles a tap on the new-message label by hiding the label and jumping the chat list to its last
 * item.
 */
package app.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

// after click new message commming label
public final class ScrollToBottomListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ScrollToBottomListener(ChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Scrolls without animation to item count minus 1, for example index 9 when there are ten
     * messages.
     */
    @Override
    public final void onClick(View v) {
        ((TextView) activity.findViewById(ViewIds.newMessageCommingLabel)).setVisibility(View.GONE);
        ((RecyclerView) activity.findViewById(ViewIds.chatList))
                .scrollToPosition(activity.getChatListAdapter().getItemCount() - 1);
    }
}
