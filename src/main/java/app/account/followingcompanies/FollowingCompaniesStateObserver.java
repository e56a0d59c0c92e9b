/*
 * Turns an integer state pushed through LiveData into view changes on the activity: the shimmer,
 * the company list and the no-data panel. It works only through the activity's static show and
 * hide helpers and cached view lookups, so those views must exist in the current layout. The
 * failure state reuses the no-data panel. It picks the panel's image, message and button by
 * whether DialogHelper reports the network as active. A null value or any code other than the four
 * handled ones changes nothing.
 */
package app.account.followingcompanies;

import android.view.View;
import androidx.lifecycle.Observer;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.ids.ViewIds;
import app.ui.permission.DialogHelper;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;

public final class FollowingCompaniesStateObserver<T> implements Observer {
    public final FollowingCompaniesActivity activity;

    public FollowingCompaniesStateObserver(FollowingCompaniesActivity activity) {
        this.activity = activity;
    }

    // 201 starts loading, 202 shows the loaded list, 203 shows the empty state, 204 shows the failure state
    @Override
    public void onChanged(Object obj) {
        String str = "consLayoutNoFollowingCompanies";
        String str2 = "recyclerViewFollowingCompanies";
        // A non-Integer value makes this cast fail; null falls through every branch.
        Integer num = (Integer) obj;
        if (num != null && num.intValue() == 201) {
            // The loading state resets the list's no-more flag so paging can resume after the new
            // first page. Folders, list and empty panel stay hidden until a later state arrives.
            FollowingCompaniesActivity.showShimmer(activity);
            ((XRecyclerView) activity.findCachedViewById(ViewIds.recyclerViewFollowingCompanies)).setNoMore(false);
            FollowingCompaniesActivity.hideFoldersAndList(activity);
            FollowingCompaniesActivity.hideNoData(activity);
        } else if (num != null && num.intValue() == 202) {
            FollowingCompaniesActivity.hideShimmer(activity);
            // The list is shown and then scrolled back to position 0, so a freshly loaded first
            // page does not appear at the old scroll offset.
            XRecyclerView xRecyclerView = (XRecyclerView) activity.findCachedViewById(ViewIds.recyclerViewFollowingCompanies);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(xRecyclerView, str2);
            xRecyclerView.setVisibility(View.VISIBLE);
            FollowingCompaniesActivity.hideNoData(activity);
            ((XRecyclerView) activity.findCachedViewById(ViewIds.recyclerViewFollowingCompanies)).scrollToPosition(0);
        } else if (num != null && num.intValue() == 203) {
            FollowingCompaniesActivity.hideShimmer(activity);
            XRecyclerView xRecyclerView2 = (XRecyclerView) activity.findCachedViewById(ViewIds.recyclerViewFollowingCompanies);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(xRecyclerView2, str2);
            // The hidden list takes no space while the empty panel shows.
            xRecyclerView2.setVisibility(View.GONE);
            FollowingCompaniesActivity.showNoData(activity);
        } else if (num != null && num.intValue() == 204) {
            FollowingCompaniesActivity.hideShimmer(activity);
            // When the network is reported active, the button retries through ReloadClickListener.
            // Otherwise it opens settings through WifiSettingsClickListener. Each time this state
            // arrives, a new listener replaces the previous one on the same button.
            if (DialogHelper.isActivityNetworkActive(activity)) {
                ConstraintLayout constraintLayout = (ConstraintLayout) activity.findCachedViewById(ViewIds.consLayoutNoFollowingCompanies);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, str);
                constraintLayout.setVisibility(View.VISIBLE);
                ((ImageView) activity.findCachedViewById(ViewIds.imageNoFollowingCompanies)).setImageResource(R.drawable.illustration_database_shutdown);
                TextView textView = (TextView) activity.findCachedViewById(ViewIds.textDescription);
                Intrinsics.checkNotNullExpressionValue(textView, "textDescription");
                textView.setText(activity.getString(R.string.networkConnectFailedPleaseTryAgain));
                Button button = (Button) activity.findCachedViewById(ViewIds.btnNoData);
                Intrinsics.checkNotNullExpressionValue(button, "btnNoData");
                button.setText(activity.getString(R.string.reload));
                ((Button) activity.findCachedViewById(ViewIds.btnNoData)).setOnClickListener(new ReloadClickListener(activity));
                // Returning here keeps the offline panel setup below from overwriting the image,
                // message and button just set.
                return;
            }
            // Offline branch: the same panel, with a check-network message and a button that leads
            // to settings.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) activity.findCachedViewById(ViewIds.consLayoutNoFollowingCompanies);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout2, str);
            constraintLayout2.setVisibility(View.VISIBLE);
            ((ImageView) activity.findCachedViewById(ViewIds.imageNoFollowingCompanies)).setImageResource(R.drawable.illustration_interrupt_network);
            TextView textView2 = (TextView) activity.findCachedViewById(ViewIds.textDescription);
            Intrinsics.checkNotNullExpressionValue(textView2, "textDescription");
            textView2.setText(activity.getString(R.string.networkConnectFailedPleaseCheckNetWork));
            Button button2 = (Button) activity.findCachedViewById(ViewIds.btnNoData);
            Intrinsics.checkNotNullExpressionValue(button2, "btnNoData");
            button2.setText(activity.getString(R.string.setNetWork));
            ((Button) activity.findCachedViewById(ViewIds.btnNoData)).setOnClickListener(new WifiSettingsClickListener(activity));
        }
    }
}
