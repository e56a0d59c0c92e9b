/*
 * Click handler the adapter sets on each mail row: it hands its stored item to the listener's
 * detail callback and ignores the click if the listener is null.
 */
package app.notification.allmail;

import android.view.View;

import tw.com.ixralor.model.data.responseData.NotificationItem;

public final class MailItemClickListener implements View.OnClickListener {

    public MailItemClickListener(NotificationAdapter.OnNotificationClickListener listener, NotificationItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (this.listener != null) {
            this.listener.onDetailClick(this.item);
        }
    }

    public final NotificationAdapter.OnNotificationClickListener listener;
    public final NotificationItem item;
}
