/*
 * Handles a tap on a notification row: logs an analytics event, marks the item read, redraws the
 * list and opens MailContentActivity for that mail.
 */
package app.notification.list;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.permission.DialogHelper;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.Utils;

import tw.com.ixralor.model.data.responseData.NotificationItem;
import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

public final class MailItemClickListener implements NotificationListAdapter.OnItemClickListener {
    public final MailListFragment fragment;

    public MailItemClickListener(MailListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(NotificationItem notificationItem) {
        if (notificationItem == null) {
            Intrinsics.checkNotNullParameter(notificationItem, "notificationItem");
            throw null;
        } else {
            // The analytics instance is created on first access through the fragment's lazy
            // delegate.
            Utils.trackUserEvent((FirebaseAnalytics) fragment.analytics$delegate.getValue(), "view_letter_detail", "screen", "alert");
            notificationItem.setRead(true);
            RecyclerView.Adapter adapter =  fragment.mailListAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mailListAdapter");
                throw null;
            } else {
                // The item was changed in place, so a full redraw is the adapter's only signal
                // that its read state changed. mailListAdapter is set in onViewCreated before this
                // listener is attached.
                adapter.notifyDataSetChanged();
                Intent intent = new Intent(fragment.getActivity(), MailContentActivity.class);
                // The mail id travels as the "MAIL_ID" extra, and MailContentActivity must read
                // the same key.
                intent.putExtra("MAIL_ID", notificationItem.getId());
                DialogHelper.intentToActivity(this.fragment, intent);
            }
        }

    }


}
