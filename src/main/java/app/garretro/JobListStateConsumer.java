/*
 * Maps the job list's integer state codes to what the GarreTro screen shows. 201 reveals the
 * shimmer placeholder. 202 hides it, shows the list and hides the reminder panel. 203 hides the
 * shimmer and resets the list's no-more flag. 204 hides the shimmer and shows the reminder panel,
 * with text, image and button chosen by whether the network is active. Null and any other code
 * leave the views unchanged.
 */
package app.garretro;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import androidx.lifecycle.Observer;

import app.ids.ViewIds;
import app.ui.permission.DialogHelper;
import tw.com.ixralor.R;
import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class JobListStateConsumer<T> implements Observer {
    public final GarreTroActivity activity;

    @Override
    public void onChanged(Object value) {
        Integer nullableState = (Integer) value;
        // Each branch checks for null before comparing, because comparing a null Integer with an
        // int would unbox it and throw.
        if (nullableState != null && nullableState == 201) {
            // The view is cast to ShimmerFrameLayout, but only its visibility is changed here.
            FrameLayout shimmerJobVacancies = (ShimmerFrameLayout) activity.findCachedView(ViewIds.shimmerJobVacancies);
            shimmerJobVacancies.setVisibility(View.VISIBLE);
        } else if (nullableState != null && nullableState == 202) {
            GarreTroActivity.hideShimmer(activity);
            XRecyclerView recyclerView = (XRecyclerView) activity.findCachedView(ViewIds.garreTroRecyclerView);
            recyclerView.setVisibility(View.VISIBLE);
            // Hiding the reminder removes an error panel left by an earlier 204 state once the
            // list has data.
            ConstraintLayout remindLayout = (ConstraintLayout) activity.findCachedView(ViewIds.consLayoutRemind);
            remindLayout.setVisibility(View.GONE);
        } else if (nullableState != null && nullableState == 203) {
            ((XRecyclerView) activity.findCachedView(ViewIds.garreTroRecyclerView)).setNoMore(false);
            // Unlike 202, this branch leaves the list's visibility as it is.
            GarreTroActivity.hideShimmer(activity);
        } else if (nullableState != null && nullableState == 204) {
            GarreTroActivity.hideShimmer(activity);
            // Connected but the request failed: offer a reload; otherwise send the user to the network settings
            if (DialogHelper.isActivityNetworkActive(activity)) {
                // Both branches reuse the same buttonReload view and differ only in its label and
                // click listener. The latest 204 emission therefore decides whether a click
                // retries the load or opens the Wi-Fi settings.
                ConstraintLayout remindLayout = (ConstraintLayout) activity.findCachedView(ViewIds.consLayoutRemind);
                remindLayout.setVisibility(View.VISIBLE);
                TextView remindText = (TextView) activity.findCachedView(ViewIds.textRemind);
                remindText.setText(activity.getText(R.string.networkConnectFailedPleaseTryAgain));
                ((ImageView) activity.findCachedView(ViewIds.imageRemind))
                        .setImageResource(R.drawable.illustration_database_shutdown);
                Button reloadButton = (Button) activity.findCachedView(ViewIds.buttonReload);
                reloadButton.setVisibility(View.VISIBLE);
                reloadButton = (Button) activity.findCachedView(ViewIds.buttonReload);
                reloadButton.setText(activity.getText(R.string.reload));
                ((Button) activity.findCachedView(ViewIds.buttonReload)).setOnClickListener(new RetryClickListener(activity));
            } else {
                ConstraintLayout remindLayout = (ConstraintLayout) activity.findCachedView(ViewIds.consLayoutRemind);
                remindLayout.setVisibility(View.VISIBLE);
                TextView remindText = (TextView) activity.findCachedView(ViewIds.textRemind);
                remindText.setText(activity.getText(R.string.networkConnectFailedPleaseCheckNetWork));
                ((ImageView) activity.findCachedView(ViewIds.imageRemind))
                        .setImageResource(R.drawable.illustration_interrupt_network);
                // Here the buttonReload view serves as the network settings button.
                Button settingsButton = (Button) activity.findCachedView(ViewIds.buttonReload);
                settingsButton.setVisibility(View.VISIBLE);
                settingsButton = (Button) activity.findCachedView(ViewIds.buttonReload);
                settingsButton.setText(activity.getText(R.string.setNetWork));
                ((Button) activity.findCachedView(ViewIds.buttonReload)).setOnClickListener(new WifiSettingsClickListener(activity));
            }
        }
    }

    public JobListStateConsumer(GarreTroActivity activity) {
        this.activity = activity;
    }
}
