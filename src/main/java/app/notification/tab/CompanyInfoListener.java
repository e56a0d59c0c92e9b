/*
 * Handles a tap on a visit notification by logging a view_comp event for the alert screen and
 * marking the item read. It then redraws the fragment's list and opens CompanyInfoActivity with
 * the item's id as companyId.
 */
package app.notification.tab;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.permission.DialogHelper;
import app.util.Utils;
import tw.com.ixralor.model.data.responseData.NotificationItem;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;

public final class CompanyInfoListener implements NotificationAdapter.OnItemClickListener {
    public final NotificationVisiteFragment fragment;

    public CompanyInfoListener(NotificationVisiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(NotificationItem paramNotificationItem) {
        Intent intent;
        // Reading the fragment's lazy firebaseAnalytics here creates the analytics holder on the
        // first tap if nothing touched it earlier.
        Utils.trackUserEvent((FirebaseAnalytics)fragment.firebaseAnalytics.getValue(), "view_comp", "screen", "alert");
        // The flag is set before notifyDataSetChanged so the rebind draws this row with the read
        // label and read colours.
        paramNotificationItem.setRead(true);
        RecyclerView.Adapter adapter = fragment.visiteListAdapter;
        adapter.notifyDataSetChanged();
        intent = new Intent(fragment.getActivity(), CompanyInfoActivity.class);
        intent.putExtra("companyId", paramNotificationItem.getId());
        DialogHelper.intentToActivity(fragment, intent);
    }
}
