/*
 * Retry button action: hides the no-data panel first, then asks the activity's view model to fetch
 * the followed companies again.
 */
package app.account.followingcompanies;

import android.view.View;

import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;

public final class ReloadClickListener implements View.OnClickListener {
    public final FollowingCompaniesActivity activity;

    public ReloadClickListener(FollowingCompaniesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FollowingCompaniesActivity.hideNoData(activity);
        activity.getViewModel().fetchFollowingCompanies();
    }
}
