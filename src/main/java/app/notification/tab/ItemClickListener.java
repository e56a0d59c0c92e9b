/*
 * Ties one notification item to a row's click and forwards taps to the adapter's item listener;
 * with no listener, a tap does nothing.
 */
package app.notification.tab;

import android.view.View;

import tw.com.ixralor.model.data.responseData.NotificationItem;

public final class ItemClickListener implements View.OnClickListener {
    public final NotificationAdapter.OnItemClickListener listener;
    public final NotificationItem item;

    public ItemClickListener(NotificationAdapter.OnItemClickListener listener, NotificationItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View paramView) {
        if (listener != null) {
            listener.onItemClick(item);
            return;
        }
    }
}
