package app.notification.list;

import app.notification.allmail.NotificationAdapter;
import notification.list.NotificationRows;
import tw.com.ixralor.model.data.responseData.NotificationItem;

/**
 * The mail list's adapter: the rows of the "all" list's adapter (time and mail rows here), a tap on
 * a mail row going to listener.
 */
public final class NotificationListAdapter extends NotificationAdapter {
    public OnItemClickListener listener;

    public NotificationListAdapter(NotificationRows rows) {
        super(rows);
        clickListener = new OnNotificationClickListener() {
            @Override
            public void onItemClick(NotificationItem item) {
            }

            @Override
            public void onDetailClick(NotificationItem item) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        };
    }

    public interface OnItemClickListener {
        void onItemClick(NotificationItem notificationItem);
    }
}
