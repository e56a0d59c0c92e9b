/*
 * Deferred task posted by RefreshStateObserver that marks the mail list as having no more pages,
 * reaching the recycler through that observer's fragment.
 */
package app.notification.list;

import app.ids.ViewIds;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class SetNoMoreRunnable implements Runnable {
    public final RefreshStateObserver owner;

    public SetNoMoreRunnable(RefreshStateObserver observer) {
        this.owner = observer;
    }

    @Override
    public final void run() {
        XRecyclerView recyclerView = (XRecyclerView) this.owner.fragment.getCachedView(ViewIds.mailRecyclerView);
        recyclerView.setNoMore(true);
    }
}
