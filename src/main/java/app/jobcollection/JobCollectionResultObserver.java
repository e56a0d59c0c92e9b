/*
 * Switches the job collection screen between loading, list, empty and error states based on an
 * integer code. 201 enters loading: shimmer on, paging re-enabled, folder bar, list and empty
 * layout hidden. 202 shows the list scrolled to the top. 203 replaces the list with the empty
 * layout. 204 fills the shared empty-state panel with an error picture, text and button, and these
 * depend on whether the network is active. Any other value, including null, leaves the UI
 * unchanged.
 */
package app.jobcollection;

import android.view.View;
import androidx.lifecycle.Observer;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.ui.permission.DialogHelper;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;

public final class JobCollectionResultObserver<T> implements Observer {
    public final JobCollectionActivity activity;

    public JobCollectionResultObserver(JobCollectionActivity jobCollectionActivity) {
        this.activity = jobCollectionActivity;
    }

    @Override
    public void onChanged(Object o) {
        Integer num = (Integer) o;
        // The negated test means num != null && num == 201. The null check comes first, so
        // unboxing never runs on null. The later branches use the same pattern.
        if (!(num == null || num.intValue() != 201)) {
            JobCollectionActivity.showShimmer(this.activity);
            ((XRecyclerView) this.activity.findCachedView(ViewIds.recyclerViewJobCollection)).setNoMore(false);
            JobCollectionActivity.hideFoldersBarAndList(this.activity);
            JobCollectionActivity.hideNoJobLayout(this.activity);
        } else if (!(num == null || num.intValue() != 202)) {
            JobCollectionActivity.hideShimmer(this.activity);
            XRecyclerView xRecyclerView = (XRecyclerView) this.activity.findCachedView(ViewIds.recyclerViewJobCollection);
            xRecyclerView.setVisibility(View.VISIBLE);
            JobCollectionActivity.hideNoJobLayout(this.activity);
            ((XRecyclerView) this.activity.findCachedView(ViewIds.recyclerViewJobCollection)).scrollToPosition(0);
        } else if (!(num == null || num.intValue() != 203)) {
            JobCollectionActivity.hideShimmer(this.activity);
            XRecyclerView xRecyclerView = (XRecyclerView) this.activity.findCachedView(ViewIds.recyclerViewJobCollection);
            // The list is hidden and the empty layout shown; the shimmer was already hidden above.
            xRecyclerView.setVisibility(View.GONE);
            JobCollectionActivity.showNoJobLayout(this.activity);
        } else if (num != null && num.intValue() == 204) {
            JobCollectionActivity.hideShimmer(this.activity);
            if (DialogHelper.isActivityNetworkActive(this.activity)) {
                // Network is up, so the server failed: offer a reload
                JobCollectionActivity activity = this.activity;
                // Both 204 branches reuse the same container, image, description and button. Only
                // the drawable, the two strings and the click listener differ.
                ConstraintLayout constraintLayout = (ConstraintLayout) activity.findCachedView(ViewIds.consLayoutNoJobCollection);
                constraintLayout.setVisibility(View.VISIBLE);
                ((ImageView) activity.findCachedView(ViewIds.imageNoJobCollection)).setImageResource(R.drawable.illustration_database_shutdown);
                TextView textView = (TextView) activity.findCachedView(ViewIds.textDescription);
                textView.setText(activity.getString(R.string.networkConnectFailedPleaseTryAgain));
                Button button = (Button) activity.findCachedView(ViewIds.btnNoData);
                button.setText(activity.getString(R.string.reload));
                ((Button) activity.findCachedView(ViewIds.btnNoData)).setOnClickListener(new RetryLoadClickListener(activity));
                // The early return keeps the no-network setup below from overwriting this panel.
                return;
            }
            // No network: point the user to the network settings
            JobCollectionActivity activity = this.activity;
            ConstraintLayout constraintLayout = (ConstraintLayout) activity.findCachedView(ViewIds.consLayoutNoJobCollection);
            constraintLayout.setVisibility(View.VISIBLE);
            ((ImageView) activity.findCachedView(ViewIds.imageNoJobCollection)).setImageResource(R.drawable.illustration_interrupt_network);
            TextView textView = (TextView) activity.findCachedView(ViewIds.textDescription);
            textView.setText(activity.getString(R.string.networkConnectFailedPleaseCheckNetWork));
            Button button = (Button) activity.findCachedView(ViewIds.btnNoData);
            button.setText(activity.getString(R.string.setNetWork));
            ((Button) activity.findCachedView(ViewIds.btnNoData)).setOnClickListener(new WifiSettingsClickListener(activity));
        }
    }
}
