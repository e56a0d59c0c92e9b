/*
 * Click handler the adapter attaches to each visit row: it passes its stored item to the
 * listener's item callback and ignores clicks when the listener is null.
 */
package app.notification.allmail;

import android.view.View;

import tw.com.ixralor.model.data.responseData.NotificationItem;

public final class VisitItemClickListener implements View.OnClickListener {
    public final NotificationAdapter.OnNotificationClickListener listener;
    public final NotificationItem item;

    public VisitItemClickListener(NotificationAdapter.OnNotificationClickListener listener, NotificationItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        if (this.listener != null) {
            this.listener.onItemClick(this.item);
        }
    }
}
