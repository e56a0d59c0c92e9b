/*
 * Ends the list's refresh and load-more indicators as the view model's load state changes. A null
 * state is ignored. Ordinal 1 finishes a load-more, ordinal 2 finishes a refresh, ordinal 3 posts
 * NoMoreRunnable, and all other ordinals do nothing.
 */
package app.notification.allmail;

import androidx.lifecycle.Observer;

import app.ids.ViewIds;
import app.inquiry.online.LoadState;

import com.jcodecraeer.xrecyclerview.XRecyclerView;


public final class RefreshStateObserver<T> implements Observer {
    public final AllNotificationFragment fragment;

    @Override
    public void onChanged(Object input) {
        LoadState it = (LoadState) input;
        if (it != null)
        switch (it.ordinal()) {
            case 1:
                ((XRecyclerView) this.fragment.getCachedView(ViewIds.allRecyclerView)).loadMoreComplete();
                return;
            // setNoMore(false) clears any earlier end-of-list flag, so load-more works again after
            // a fresh page one.
            case 2:
                ((XRecyclerView) this.fragment.getCachedView(ViewIds.allRecyclerView)).refreshComplete();
                ((XRecyclerView) this.fragment.getCachedView(ViewIds.allRecyclerView)).setNoMore(false);
                return;
            case 3:
                ((XRecyclerView) this.fragment.getCachedView(ViewIds.allRecyclerView)).post(new NoMoreRunnable(this));
                return;
            default:
        }
    }

    public RefreshStateObserver(AllNotificationFragment fragment) {
        this.fragment = fragment;
    }
}
