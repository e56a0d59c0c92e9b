/*
 * Renders the view model's loading status onto the mail fragment. It first records the status in
 * fragment.loadState. Then, by the status's ordinal, it toggles the shimmer placeholder, the
 * recycler and the no-data panel, and for the empty, error and login cases refills the panel's
 * icon, label and button. Cases ending in break fall to a shared tail that makes the recycler
 * invisible; cases that return set visibility themselves. Unmatched ordinals leave every view
 * unchanged. All lookups go through the fragment's view cache.
 */
package app.notification.list;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;
import app.ui.permission.DialogHelper;
import app.base.state.LoadingStatus;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;


import tw.com.ixralor.R;

public final class MailStateRenderer implements Observer {
    public final MailListFragment fragment;

    public MailStateRenderer(MailListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        LoadingStatus input = (LoadingStatus) o;
        // A null status throws here, before loadState is touched.
        if (input == null) {
            Intrinsics.checkNotNullParameter(input, "input");
            throw null;
        }

        // Stored before rendering, so onVisibilityChanged sees the latest status even for ordinals
        // the switch ignores.
        fragment.loadState = input;
        // Dispatches on the ordinal of the loading state
        switch (input.ordinal()) {
            // Shows the shimmer and hides the panel; the break leads to the tail, which hides the
            // recycler.
            case 1:
        {
            // The cast to ShimmerFrameLayout only serves the lookup; only visibility changes, and
            // no shimmer animation is started or stopped.
            FrameLayout shimmerLayout = (ShimmerFrameLayout) fragment.getCachedView(ViewIds.shimmerAllContainer);
            Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerAllContainer");
            shimmerLayout.setVisibility(View.VISIBLE);
            View noDataLayout = fragment.getCachedView(ViewIds.noDataLayout);
            Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
            noDataLayout.setVisibility(View.GONE);
        }
        break;
            // This is the only case that shows the list. Shimmer and panel are hidden and the
            // recycler is made visible, then it returns so the tail does not hide it again.
            case 2:
        {
            FrameLayout shimmerLayout = (ShimmerFrameLayout) fragment.getCachedView(ViewIds.shimmerAllContainer);
            Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerAllContainer");
            shimmerLayout.setVisibility(View.GONE);
            View noDataLayout = fragment.getCachedView(ViewIds.noDataLayout);
            Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
            noDataLayout.setVisibility(View.GONE);
            XRecyclerView recyclerView = (XRecyclerView) fragment.getCachedView(ViewIds.mailRecyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mailRecyclerView");
            recyclerView.setVisibility(View.VISIBLE);
        }
        return;
            // Empty-list panel with the notification illustration, the no-data label and a button
            // wired to goToFindJobListener; the break then hides the recycler.
            case 3:
            {
                MailListFragment fragment = this.fragment;
                View noDataLayout2 = fragment.getCachedView(ViewIds.noDataLayout);
                Intrinsics.checkNotNullExpressionValue(noDataLayout2, "noDataLayout");
                // Every panel reuses the same noDataLayout and overwrites its icon, label and
                // button each time, so nothing carries over from an earlier case.
                ImageView icon = noDataLayout2.findViewById(ViewIds.icon);

                icon.setImageResource(R.drawable.illustration_notification);
                View nodaLayout = fragment.getCachedView(ViewIds.noDataLayout);
                Intrinsics.checkNotNullExpressionValue(nodaLayout, "noDataLayout");
                TextView noNotificationLabel = nodaLayout.findViewById(ViewIds.noNotificationLabel);
                String label = fragment.getString(R.string.notificationNoDataLabel);
                noNotificationLabel.setText(label);

                View noDataLayout = fragment.getCachedView(ViewIds.noDataLayout);
                Button btn = noDataLayout.findViewById(R.id.btn);
                btn.setText(fragment.getText(R.string.goToFindJob));
                // Replaces the IntentJobClickListener set in onViewCreated.
                btn.setOnClickListener(fragment.goToFindJobListener);

                FrameLayout shimmerLayout3 = (ShimmerFrameLayout) fragment.getCachedView(ViewIds.shimmerAllContainer);
                Intrinsics.checkNotNullExpressionValue(shimmerLayout3, "shimmerAllContainer");
                shimmerLayout3.setVisibility(View.GONE);
                View noDataLayout3 = fragment.getCachedView(ViewIds.noDataLayout);
                Intrinsics.checkNotNullExpressionValue(noDataLayout3, "noDataLayout");
                noDataLayout3.setVisibility(View.VISIBLE);
            }
            break;
            // Error panel whose content depends on DialogHelper.isNetworkActive. With a connection
            // it offers reload, and without one it offers the Wi-Fi settings listener. Both
            // branches then hide the shimmer, show the panel and break to the tail.
            case 5:
            {
                Object[] objectArray = new Object[0];
                Timber.d("date out fragment",objectArray);
                if (DialogHelper.isNetworkActive(this.fragment)) {
                    MailListFragment fragment = this.fragment;
                    View noDataLayout2 = fragment.getCachedView(ViewIds.noDataLayout);
                    Intrinsics.checkNotNullExpressionValue(noDataLayout2, "noDataLayout");
                    ImageView icon = noDataLayout2.findViewById(ViewIds.icon);

                    icon.setImageResource(R.drawable.illustration_database_shutdown);
                    View nodaLayout = fragment.getCachedView(ViewIds.noDataLayout);
                    Intrinsics.checkNotNullExpressionValue(nodaLayout, "noDataLayout");
                    TextView noNotificationLabel = nodaLayout.findViewById(ViewIds.noNotificationLabel);
                    // Network is up, so the panel pairs the pleaseCheckNetWork label with a reload
                    // button.
                    String label = fragment.getString(R.string.pleaseCheckNetWork);
                    noNotificationLabel.setText(label);

                    View noDataLayout = fragment.getCachedView(ViewIds.noDataLayout);
                    Button btn = noDataLayout.findViewById(R.id.btn);
                    btn.setText(fragment.getString(R.string.reload));
                    btn.setOnClickListener(fragment.reloadListener);

                } else {
                    MailListFragment fragment = this.fragment;
                    View noDataLayout2 = fragment.getCachedView(ViewIds.noDataLayout);
                    Intrinsics.checkNotNullExpressionValue(noDataLayout2, "noDataLayout");
                    ImageView icon = noDataLayout2.findViewById(ViewIds.icon);

                    // No connection: label and button text both use setNetWork.
                    icon.setImageResource(R.drawable.illustration_interrupt_network);
                    View nodaLayout = fragment.getCachedView(ViewIds.noDataLayout);
                    Intrinsics.checkNotNullExpressionValue(nodaLayout, "noDataLayout");
                    TextView noNotificationLabel = nodaLayout.findViewById(ViewIds.noNotificationLabel);
                    String label = fragment.getString(R.string.setNetWork);
                    noNotificationLabel.setText(label);
                    View noDataLayout = fragment.getCachedView(ViewIds.noDataLayout);
                    Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
                    Button btn = noDataLayout.findViewById(ViewIds.btn);
                    btn.setText(fragment.getText(R.string.setNetWork));

                    // openWifiSettingsListener sends the local reload broadcast and opens the
                    // Wi-Fi settings screen.
                    btn.setOnClickListener(fragment.openWifiSettingsListener);
                }


                // Shared by both branches: the panel is shown and the shimmer hidden.
                FrameLayout shimmerLayout3 = (ShimmerFrameLayout) fragment.getCachedView(ViewIds.shimmerAllContainer);
                Intrinsics.checkNotNullExpressionValue(shimmerLayout3, "shimmerAllContainer");
                shimmerLayout3.setVisibility(View.GONE);
                View noDataLayout3 = fragment.getCachedView(ViewIds.noDataLayout);
                Intrinsics.checkNotNullExpressionValue(noDataLayout3, "noDataLayout");
                noDataLayout3.setVisibility(View.VISIBLE);
            }
            break;
            // Login panel with a button wired to goToLoginListener. It hides the recycler itself
            // and returns, so the tail is skipped.
            case 4:
            {
                MailListFragment fragment = this.fragment;
                View noDataLayout2 = fragment.getCachedView(ViewIds.noDataLayout);
                Intrinsics.checkNotNullExpressionValue(noDataLayout2, "noDataLayout");
                ImageView icon = noDataLayout2.findViewById(ViewIds.icon);

                icon.setImageResource(R.drawable.illustration_login);
                View nodaLayout = fragment.getCachedView(ViewIds.noDataLayout);
                Intrinsics.checkNotNullExpressionValue(nodaLayout, "noDataLayout");
                TextView noNotificationLabel = nodaLayout.findViewById(ViewIds.noNotificationLabel);
                String label = fragment.getString(R.string.notLoginToastMessage);
                noNotificationLabel.setText(label);

                View noDataLayout = fragment.getCachedView(ViewIds.noDataLayout);
                Button btn = noDataLayout.findViewById(R.id.btn);
                btn.setText(fragment.getString(R.string.goToLogin));
                btn.setOnClickListener(fragment.goToLoginListener);


                FrameLayout shimmerLayout3 = (ShimmerFrameLayout) this.fragment.getCachedView(ViewIds.shimmerAllContainer);
                Intrinsics.checkNotNullExpressionValue(shimmerLayout3, "shimmerAllContainer");
                shimmerLayout3.setVisibility(View.GONE);
                XRecyclerView recyclerView = (XRecyclerView) this.fragment.getCachedView(ViewIds.mailRecyclerView);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "mailRecyclerView");
                // INVISIBLE rather than GONE keeps the recycler's space in the layout.
                recyclerView.setVisibility(View.INVISIBLE);
                View noDataLayout3 = this.fragment.getCachedView(ViewIds.noDataLayout);
                Intrinsics.checkNotNullExpressionValue(noDataLayout3, "noDataLayout");
                noDataLayout3.setVisibility(View.VISIBLE);
            }
            return;
            // Ordinals not listed, 0 among them, change no views; only loadState was updated.
            default:
                return;
        }
        // The tail is reached only by cases 1, 3 and 5, and hides the recycler while the shimmer
        // or the panel is on screen.
        XRecyclerView recyclerView = (XRecyclerView) this.fragment.getCachedView(ViewIds.mailRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mailRecyclerView");
        recyclerView.setVisibility(View.INVISIBLE);
        return;
    }
}
