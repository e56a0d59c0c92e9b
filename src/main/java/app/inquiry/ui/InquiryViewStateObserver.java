/*
 * Observer that drives the inquiry screen from each InquiryState. It shows a shimmer placeholder
 * while loading, the inquiry list when data arrives, and one shared message panel for the empty,
 * failed, refreshing and search-finished states. Each panel branch rewrites the panel's icon and
 * label, and sets up the button or hides it, so nothing from an earlier state stays on screen.
 * When data arrives, it asks the view model to load an ad if the list has at least three items,
 * and it attaches an AdDataObserver that inserts the ad and redisplays the list.
 */
package app.inquiry.ui;

import androidx.lifecycle.Observer;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import timber.log.Timber;

import app.ids.ViewIds;
import app.inquiry.online.InquiryState;
import app.network.logging.ObserveOnceObserver;
import app.ui.permission.DialogHelper;

import tw.com.ixralor.R;

public final class InquiryViewStateObserver<T> implements Observer {
    /**
     * Fragment whose cached views, strings and click listeners every branch reads.
     */
    public final OnlineInquiryFragment fragment;

    @Override
    public void onChanged(Object o) {
        InquiryState it = (InquiryState) o;
        // Shows the shimmer and hides the panel; the list is set INVISIBLE, not GONE, so it keeps
        // its layout space.
        if (it instanceof InquiryState.LOADING) {
            FrameLayout shimmerAllContainer = (ShimmerFrameLayout) this.fragment.findCachedView(ViewIds.shimmerAllContainer);
            shimmerAllContainer.setVisibility(View.VISIBLE);
            // Hiding the panel here clears any message left over from an earlier empty or failed
            // load.
            View noRecordLoginLayout = this.fragment.findCachedView(ViewIds.noRecordLoginLayout);
            noRecordLoginLayout.setVisibility(View.GONE);
            XRecyclerView recordList = (XRecyclerView) this.fragment.findCachedView(ViewIds.recordList);
            recordList.setVisibility(View.INVISIBLE);
            Object[] args = new Object[0];
            Timber.d("helloOnline Loding data", args);
        } else if (it instanceof InquiryState.LOADING_FINISH_HAS_DATA) {
            FrameLayout shimmerAllContainer = (ShimmerFrameLayout) this.fragment.findCachedView(ViewIds.shimmerAllContainer);
            // This branch does not set the list's visibility, while the other branches set it to
            // INVISIBLE.
            shimmerAllContainer.setVisibility(View.GONE);
            View noRecordLoginLayout = this.fragment.findCachedView(ViewIds.noRecordLoginLayout);
            noRecordLoginLayout.setVisibility(View.GONE);
            // AdDataObserver receives this same state object and edits its list in place, which is
            // why it relies on this cast.
            InquiryState.LOADING_FINISH_HAS_DATA item = (InquiryState.LOADING_FINISH_HAS_DATA) it;

            // With fewer than three items no new ad is requested, but the observer below is still
            // attached.
            if ((item.onlineInquiry.getData()).size() >= 3) {
                fragment.getInquiryViewModel().loadAd();
            }

            // Observe the ad only once and put it in front of the list when it arrives
            LiveData adLiveData = fragment.getInquiryViewModel().adLiveData;
            // Tying the observation to the view lifecycle owner makes LiveData drop it when the
            // fragment's view is destroyed.
            LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
            AdDataObserver adDataObserver = new AdDataObserver<>(this, item);
            // LiveData delivers its current value on observe while the owner is active, so an ad
            // already held can be applied at once.
            adLiveData.observe(lifecycleOwner, new ObserveOnceObserver(adLiveData, adDataObserver));

            // The list is shown at once without the ad; AdDataObserver calls showInquiries again
            // after adding the banner.
            this.fragment.showInquiries(item.onlineInquiry);
            Object[] args = new Object[0];
            Timber.d("helloOnline has data", args);
        } else if (it instanceof InquiryState.LOADING_FINISH_EMPTY) {
            // The panel is shared by every state, so its label, button text and click target are
            // rewritten here. The icon is set here as well.
            ((ImageView) this.fragment.findCachedView(ViewIds.noRecordLoginLayout).findViewById(ViewIds.icon)).setImageResource(R.drawable.illustration_no_result);
            View noRecordLabel = this.fragment.findCachedView(ViewIds.noRecordLoginLayout).findViewById(R.id.noRecordLabel);
            ((TextView) noRecordLabel).setText(this.fragment.getString(R.string.onlineInquiryNoRecord));
            Button button = (Button) this.fragment.findCachedView(ViewIds.noRecordLoginLayout).findViewById(R.id.btn);
            button.setText(this.fragment.getText(R.string.goToFindJob));
            // Empty results offer a go-to-find-job button wired to the fragment's back click
            // listener. The listener is replaced on each state change, so the button follows the
            // latest state.
            button.setOnClickListener(this.fragment.getBackClickListener());
            button.setVisibility(View.VISIBLE);
            FrameLayout shimmerAllContainer = (ShimmerFrameLayout) this.fragment.findCachedView(ViewIds.shimmerAllContainer);
            shimmerAllContainer.setVisibility(View.GONE);
            View noRecordLoginLayout = this.fragment.findCachedView(ViewIds.noRecordLoginLayout);
            noRecordLoginLayout.setVisibility(View.VISIBLE);
            XRecyclerView recordList = (XRecyclerView) this.fragment.findCachedView(ViewIds.recordList);
            recordList.setVisibility(View.INVISIBLE);
            Object[] args = new Object[0];
            Timber.d("helloOnline no data", args);
        } else if (it instanceof InquiryState.FAIL) {
            // Failure is shown as a not-logged-in prompt with a go-to-login button.
            View layout = this.fragment.findCachedView(ViewIds.noRecordLoginLayout);
            ((ImageView) layout.findViewById(ViewIds.icon)).setImageResource(R.drawable.illustration_login);
            // The label is looked up again from the panel, not from the view found just above;
            // both lookups reach the same panel.
            TextView noRecordLabel = (TextView) this.fragment.findCachedView(ViewIds.noRecordLoginLayout).findViewById(ViewIds.noRecordLabel);
            noRecordLabel.setText(this.fragment.getString(R.string.notLoginToastMessage));
            Button button = (Button) this.fragment.findCachedView(ViewIds.noRecordLoginLayout).findViewById(R.id.btn);
            button.setText(this.fragment.getString(R.string.goToLogin));
            button.setOnClickListener(this.fragment.getHelpClickListener());
            button.setVisibility(View.VISIBLE);
            FrameLayout shimmerAllContainer = (ShimmerFrameLayout) this.fragment.findCachedView(ViewIds.shimmerAllContainer);
            shimmerAllContainer.setVisibility(View.GONE);
            View noRecordLoginLayout = this.fragment.findCachedView(ViewIds.noRecordLoginLayout);
            noRecordLoginLayout.setVisibility(View.VISIBLE);
            XRecyclerView recordList = (XRecyclerView) this.fragment.findCachedView(ViewIds.recordList);
            recordList.setVisibility(View.INVISIBLE);
            Object[] args = new Object[0];
            Timber.d("helloOnline login false", args);
        } else if (it instanceof InquiryState.REFRESHING) {
            // With an active connection the panel shows the database-shutdown illustration and a
            // reload button. Without one it asks the user to check the network and offers a
            // settings button.
            if (DialogHelper.isNetworkActive(this.fragment)) {
                View layout = this.fragment.findCachedView(ViewIds.noRecordLoginLayout);
                ((ImageView) layout.findViewById(ViewIds.icon)).setImageResource(R.drawable.illustration_database_shutdown);
                View noRecordLabel = this.fragment.findCachedView(ViewIds.noRecordLoginLayout).findViewById(R.id.noRecordLabel);
                ((TextView) noRecordLabel).setText(this.fragment.getString(R.string.networkConnectFailedPleaseTryAgain));
                Button button = (Button) this.fragment.findCachedView(ViewIds.noRecordLoginLayout).findViewById(R.id.btn);
                button.setText(this.fragment.getText(R.string.reload));
                button.setOnClickListener(this.fragment.getReloadClickListener());
                button.setVisibility(View.VISIBLE);
            } else {
                View layout = this.fragment.findCachedView(ViewIds.noRecordLoginLayout);
                ((ImageView) layout.findViewById(ViewIds.icon)).setImageResource(R.drawable.illustration_interrupt_network);
                View noRecordLabel = this.fragment.findCachedView(ViewIds.noRecordLoginLayout).findViewById(R.id.noRecordLabel);
                ((TextView) noRecordLabel).setText(this.fragment.getString(R.string.pleaseCheckNetWork));
                Button button = (Button) this.fragment.findCachedView(ViewIds.noRecordLoginLayout).findViewById(R.id.btn);
                button.setText(this.fragment.getText(R.string.setNetWork));
                // This path also makes the button visible.
                button.setOnClickListener(this.fragment.getNetworkSettingsClickListener());
                button.setVisibility(View.VISIBLE);
                Object[] args = new Object[0];
                // Logged only on the path without a connection.
                Timber.d("helloOnline timeout is dead", args);
            }

            // Runs after both branches: shimmer hidden, panel shown, list hidden.
            FrameLayout shimmerAllContainer = (ShimmerFrameLayout) this.fragment.findCachedView(ViewIds.shimmerAllContainer);
            shimmerAllContainer.setVisibility(View.GONE);
            View noRecordLoginLayout = this.fragment.findCachedView(ViewIds.noRecordLoginLayout);
            noRecordLoginLayout.setVisibility(View.VISIBLE);
            XRecyclerView recordList = (XRecyclerView) this.fragment.findCachedView(ViewIds.recordList);
            recordList.setVisibility(View.INVISIBLE);
        } else if (it instanceof InquiryState.FINISH) {
            // The search-finished state shows the search-empty message with the same no-result
            // illustration as the empty state.
            View layout = this.fragment.findCachedView(ViewIds.noRecordLoginLayout);
            ((ImageView) layout.findViewById(ViewIds.icon)).setImageResource(R.drawable.illustration_no_result);
            TextView noRecordLabel = (TextView) this.fragment.findCachedView(ViewIds.noRecordLoginLayout).findViewById(ViewIds.noRecordLabel);
            noRecordLabel.setText(this.fragment.getString(R.string.searchEmptyResultMessage));
            ((Button) this.fragment.findCachedView(ViewIds.noRecordLoginLayout).findViewById(R.id.btn)).setVisibility(View.GONE);
            FrameLayout shimmerAllContainer = (ShimmerFrameLayout) this.fragment.findCachedView(ViewIds.shimmerAllContainer);
            shimmerAllContainer.setVisibility(View.GONE);
            View noRecordLoginLayout = this.fragment.findCachedView(ViewIds.noRecordLoginLayout);
            noRecordLoginLayout.setVisibility(View.VISIBLE);
            XRecyclerView recordList = (XRecyclerView) this.fragment.findCachedView(ViewIds.recordList);
            recordList.setVisibility(View.INVISIBLE);
            Object[] args = new Object[0];
            Timber.d("search no result", args);
        }
    }

    public InquiryViewStateObserver(OnlineInquiryFragment fragment) {
        this.fragment = fragment;
    }
}
