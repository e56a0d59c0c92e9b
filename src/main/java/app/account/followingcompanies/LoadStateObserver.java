/*
 * Observer that ends XRecyclerView paging and refresh animations according to the LoadState it
 * receives, choosing the branch by the enum's ordinal.
 */
package app.account.followingcompanies;

import androidx.lifecycle.Observer;
import app.feature.jobs.LoadState;
import app.ids.ViewIds;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;

public final class LoadStateObserver<T> implements Observer {
    public final FollowingCompaniesActivity activity;

    public LoadStateObserver(FollowingCompaniesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        LoadState loadState = (LoadState) obj;
        if (loadState != null) {
            // Branching is by ordinal, so reordering LoadState's constants changes the behaviour.
            // Ordinal 0, any ordinal above 3, and null do nothing.
            int ordinal = loadState.ordinal();
            // Ordinal 1 ends a load-more. Ordinal 2 ends a refresh and re-enables paging. Ordinal
            // 3 posts NoMoreRunnable, which sets the no-more flag in a later main-thread pass
            // rather than right away.
            if (ordinal == 1) {
                ((XRecyclerView) activity.findCachedViewById(ViewIds.recyclerViewFollowingCompanies)).loadMoreComplete();
            } else if (ordinal == 2) {
                ((XRecyclerView) activity.findCachedViewById(ViewIds.recyclerViewFollowingCompanies)).refreshComplete();
                ((XRecyclerView) activity.findCachedViewById(ViewIds.recyclerViewFollowingCompanies)).setNoMore(false);
            } else if (ordinal == 3) {
                ((XRecyclerView) activity.findCachedViewById(ViewIds.recyclerViewFollowingCompanies)).post(new NoMoreRunnable(this));
            }
        }
    }
}
