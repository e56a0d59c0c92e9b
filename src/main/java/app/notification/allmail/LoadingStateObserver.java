/*
 * Switches the notifications tab between its shimmer placeholder, the list and the empty-state
 * layout as the view model's loading status changes. Each status is first stored in the fragment's
 * loadingState, which onVisibilityChanged reads later. Ordinals 1 and 2 set visibilities and
 * return at once. Ordinals 3, 4 and 5 fill the empty layout's icon, label and button, then fall
 * through to a shared tail that shows that layout. Any other ordinal only updates the stored
 * state. All views come from getCachedView, so this must run only while the fragment's view
 * exists.
 */
package app.notification.allmail;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;
import app.base.state.LoadingStatus;
import app.ui.permission.DialogHelper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;


import tw.com.ixralor.R;

public final class LoadingStateObserver implements Observer {
    public final AllNotificationFragment fragment;

    @Override
    public void onChanged(Object input) {
        LoadingStatus input2 = (LoadingStatus) input;
        if (input2 == null) {
            Intrinsics.checkNotNullParameter(input, "input");
            throw null;
        }

        // Stored before any view work, so even a status that the default branch ignores still
        // leaves the fragment's state current.
        this.fragment.loadingState = input2;
        View view;
        ViewGroup group;
        FrameLayout layout;
        // Branches on the enum's declaration position, so reordering the LoadingStatus constants
        // changes which screen each status gets.
        switch (input2.ordinal()) {
            // Placeholder: the list is INVISIBLE rather than GONE, so it keeps its layout space
            // while the shimmer shows.
            case 1: {
                view = this.fragment.getCachedView(ViewIds.noDataLayout);
                Intrinsics.checkNotNullExpressionValue(view, "noDataLayout");
                view.setVisibility(View.GONE);
                group = (XRecyclerView) this.fragment.getCachedView(ViewIds.allRecyclerView);
                Intrinsics.checkNotNullExpressionValue(group, "allRecyclerView");
                group.setVisibility(View.INVISIBLE);
                layout = (ShimmerFrameLayout) this.fragment.getCachedView(ViewIds.shimmerAllContainer);
                Intrinsics.checkNotNullExpressionValue(layout, "shimmerAllContainer");
                layout.setVisibility(View.VISIBLE);
                return;
            }
            // Data ready: hides both the placeholder and the empty layout and shows the list.
            case 2: {
                layout = (ShimmerFrameLayout) this.fragment.getCachedView(ViewIds.shimmerAllContainer);
                Intrinsics.checkNotNullExpressionValue(layout, "shimmerAllContainer");
                layout.setVisibility(View.GONE);
                view = this.fragment.getCachedView(ViewIds.noDataLayout);
                Intrinsics.checkNotNullExpressionValue(view, "noDataLayout");
                view.setVisibility(View.GONE);
                group = (XRecyclerView) this.fragment.getCachedView(ViewIds.allRecyclerView);
                Intrinsics.checkNotNullExpressionValue(group, "allRecyclerView");
                group.setVisibility(View.VISIBLE);
                return;
            }
            // No notifications: notification illustration, a no-data label and a find-job button
            // wired to the fragment's findJobListener.
            case 3: {
                AllNotificationFragment with = this.fragment;
                View noDataLayout = with.getCachedView(ViewIds.noDataLayout);
                Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
                ((ImageView) noDataLayout.findViewById(ViewIds.icon)).setImageResource(R.drawable.illustration_notification);
                noDataLayout = with.getCachedView(ViewIds.noDataLayout);
                Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
                ((TextView) noDataLayout.findViewById(ViewIds.noNotificationLabel))
                        .setText(with.getString(R.string.notificationNoDataLabel));
                Button button = (Button) with.getCachedView(ViewIds.noDataLayout).findViewById(R.id.btn);
                button.setText(with.getText(R.string.goToFindJob));
                button.setOnClickListener(with.findJobListener);
                break;
            }
            // Not logged in: login illustration and message, plus a button that goes to the login
            // screen through loginListener.
            case 4: {
                AllNotificationFragment with = this.fragment;
                View noDataLayout = with.getCachedView(ViewIds.noDataLayout);
                Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
                ((ImageView) noDataLayout.findViewById(ViewIds.icon)).setImageResource(R.drawable.illustration_login);
                noDataLayout = with.getCachedView(ViewIds.noDataLayout);
                Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
                ((TextView) noDataLayout.findViewById(ViewIds.noNotificationLabel))
                        .setText(with.getString(R.string.notLoginToastMessage));
                noDataLayout = with.getCachedView(ViewIds.noDataLayout);
                Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
                Button button = (Button) noDataLayout.findViewById(ViewIds.btn);
                button.setText(with.getString(R.string.goToLogin));
                button.setOnClickListener(with.loginListener);
                break;
            }
            // The network check chooses between two failure screens, one for a working connection
            // and one for no connection.
            case 5: {
                AllNotificationFragment with = this.fragment;
                // With a connection up, the failure shows the database-shutdown illustration with
                // a check-network label, and the button retries through retryListener, which calls
                // the fragment's reload.
                if (DialogHelper.isNetworkActive(with)) {
                    View noDataLayout = with.getCachedView(ViewIds.noDataLayout);
                    Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
                    ((ImageView) noDataLayout.findViewById(ViewIds.icon))
                            .setImageResource(R.drawable.illustration_database_shutdown);
                    noDataLayout = with.getCachedView(ViewIds.noDataLayout);
                    Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
                    ((TextView) noDataLayout.findViewById(ViewIds.noNotificationLabel))
                            .setText(with.getString(R.string.pleaseCheckNetWork));
                    noDataLayout = with.getCachedView(ViewIds.noDataLayout);
                    Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
                    Button button = (Button) noDataLayout.findViewById(ViewIds.btn);
                    button.setText(with.getString(R.string.reload));
                    button.setOnClickListener(with.retryListener);
                } else {
                    View noDataLayout = with.getCachedView(ViewIds.noDataLayout);
                    Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
                    ((ImageView) noDataLayout.findViewById(ViewIds.icon))
                            .setImageResource(R.drawable.illustration_interrupt_network);
                    noDataLayout = with.getCachedView(ViewIds.noDataLayout);
                    Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
                    ((TextView) noDataLayout.findViewById(ViewIds.noNotificationLabel))
                            .setText(with.getString(R.string.setNetWork));
                    noDataLayout = with.getCachedView(ViewIds.noDataLayout);
                    Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
                    Button button = (Button) noDataLayout.findViewById(ViewIds.btn);
                    button.setText(with.getText(R.string.setNetWork));
                    button.setOnClickListener(with.reloadListener);
                }
                break;
            }
            // Ordinal 0 and any ordinal above 5 change no views.
            default:
                return;
        }

        // Every empty state hides the list and shows the no-data layout
        layout = (ShimmerFrameLayout) this.fragment.getCachedView(ViewIds.shimmerAllContainer);
        Intrinsics.checkNotNullExpressionValue(layout, "shimmerAllContainer");
        layout.setVisibility(View.GONE);
        group = (XRecyclerView) this.fragment.getCachedView(ViewIds.allRecyclerView);
        Intrinsics.checkNotNullExpressionValue(group, "allRecyclerView");
        group.setVisibility(View.INVISIBLE);
        view = this.fragment.getCachedView(ViewIds.noDataLayout);
        Intrinsics.checkNotNullExpressionValue(view, "noDataLayout");
        view.setVisibility(View.VISIBLE);
    }

    public LoadingStateObserver(AllNotificationFragment fragment) {
        this.fragment = fragment;
    }
}
