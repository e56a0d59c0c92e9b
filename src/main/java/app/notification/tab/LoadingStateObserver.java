/*
 * Switches the visits tab between its shimmer, the list and the no-data layout for each first-page
 * status. The three error statuses share one tail that hides the shimmer and the list. Before
 * that, showNoData fills the no-data layout with that case's picture, text and button action.
 */
package app.notification.tab;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.base.state.LoadingStatus;
import app.ids.ViewIds;
import app.ui.permission.DialogHelper;

import tw.com.ixralor.R;

/**
 * Shows the shimmer, the visit list or the no-data layout for each first-page status of the
 * visits tab, and records the status on the fragment.
 */
public final class LoadingStateObserver implements Observer<LoadingStatus> {
    public final NotificationVisiteFragment fragment;

    public LoadingStateObserver(NotificationVisiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LoadingStatus status) {
        // Recorded before the switch, so the fragment holds the status even on the early returns.
        fragment.loadState = status;
        // These views are used without a null check, so a status must not arrive before the
        // fragment's views exist.
        View shimmer = fragment.findCachedView(ViewIds.shimmerAllContainer);
        View list = fragment.findCachedView(ViewIds.visiteRecyclerView);
        View noData = fragment.findCachedView(ViewIds.noDataLayout);
        switch (status) {
            case LOADING:
                noData.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the list's space in the layout while the
                // shimmer shows.
                list.setVisibility(View.INVISIBLE);
                shimmer.setVisibility(View.VISIBLE);
                return;
            case LOADING_FINISH_HAS_DATA:
                shimmer.setVisibility(View.GONE);
                noData.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                return;
            case LOADING_FINISH_EMPTY_DATA:
                showNoData(R.drawable.illustration_notification, R.string.notificationNoDataLabel, R.string.goToFindJob,
                        fragment.backClickListener);
                break;
            case LOADING_FINISH_LOGIN_FALSE:
                showNoData(R.drawable.illustration_login, R.string.notLoginToastMessage, R.string.goToLogin,
                        fragment.refreshClickListener);
                break;
            case LOADING_FINISH_NETWORK_TIMEOUT:
                // The button depends on DialogHelper.isNetworkActive: when it is true the button
                // reloads, and otherwise it leads to the network settings.
                if (DialogHelper.isNetworkActive(fragment)) {
                    showNoData(R.drawable.illustration_database_shutdown, R.string.pleaseCheckNetWork, R.string.reload,
                            fragment.reloadClickListener);
                } else {
                    showNoData(R.drawable.illustration_interrupt_network, R.string.setNetWork, R.string.setNetWork,
                            fragment.wifiClickListener);
                }
                break;
            default:
                // NONE leaves every view as it was.
                return;
        }
        shimmer.setVisibility(View.GONE);
        list.setVisibility(View.INVISIBLE);
        noData.setVisibility(View.VISIBLE);
    }

    /**
     * Each call replaces the button's click listener, so the button runs only the action of the
     * latest status.
     */
    private void showNoData(int icon, int label, int buttonText, View.OnClickListener listener) {
        View noData = fragment.findCachedView(ViewIds.noDataLayout);
        ((ImageView) noData.findViewById(ViewIds.icon)).setImageResource(icon);
        ((TextView) noData.findViewById(ViewIds.noNotificationLabel)).setText(label);
        Button button = noData.findViewById(ViewIds.btn);
        button.setText(buttonText);
        button.setOnClickListener(listener);
    }
}
