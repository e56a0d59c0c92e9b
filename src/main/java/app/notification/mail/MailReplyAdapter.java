/*
 * Shows each reply of a mail thread as one row built from a single layout. Nothing is cached in
 * the holder, so each bind looks the text views up again and fills them from the record at that
 * position.
 */
package app.notification.mail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.MailReplyRecord;

/** The replies of a mail thread, one row each: who, when, what. MailRecordObserver sets the list. */
public final class MailReplyAdapter extends RecyclerView.Adapter<MailReplyAdapter.ReplyViewHolder> {
    /**
     * Read at each bind; whoever replaces or changes this list must notify the adapter, or the
     * rows stay stale.
     */
    public List<MailReplyRecord> mailReplys = new ArrayList<>();

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ReplyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_activity_mail_content_reply_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, int position) {
        // position is always below getItemCount, which is the size of this same list.
        MailReplyRecord reply = mailReplys.get(position);
        ((TextView) holder.itemView.findViewById(ViewIds.nameText)).setText(reply.getName());
        ((TextView) holder.itemView.findViewById(ViewIds.mailDateText)).setText(reply.getDateTime());
        ((TextView) holder.itemView.findViewById(ViewIds.mailContentText)).setText(reply.getContent());
    }

    @Override
    public int getItemCount() {
        return mailReplys.size();
    }

    public static final class ReplyViewHolder extends RecyclerView.ViewHolder {
        public ReplyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
