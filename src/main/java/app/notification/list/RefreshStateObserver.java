/*
 * Ends XRecyclerView's load-more and pull-to-refresh indicators as the view model's list load
 * state changes, and turns the no-more-pages state on or off.
 */
package app.notification.list;

import androidx.lifecycle.Observer;

import app.ids.ViewIds;
import app.inquiry.online.LoadState;

import com.jcodecraeer.xrecyclerview.XRecyclerView;


public final class RefreshStateObserver<T> implements Observer {

    public final MailListFragment fragment;

    public RefreshStateObserver(MailListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onChanged(Object o) {
        LoadState it = (LoadState) o;
        // A null state is ignored, and ordinals other than 1, 2 and 3 also do nothing.
        if (it != null) {
            XRecyclerView recyclerView;
            // Dispatches on the ordinal of the list state
            switch (it.ordinal()) {
                case 1:
                    recyclerView = (XRecyclerView) this.fragment.getCachedView(ViewIds.mailRecyclerView);
                    recyclerView.loadMoreComplete();
                    break;
                // After a refresh, setNoMore(false) re-enables load-more if an earlier end-of-list
                // state had turned it off.
                case 2:
                    recyclerView = (XRecyclerView) this.fragment.getCachedView(ViewIds.mailRecyclerView);
                    recyclerView.refreshComplete();
                    recyclerView = (XRecyclerView) this.fragment.getCachedView(ViewIds.mailRecyclerView);
                    recyclerView.setNoMore(false);
                    break;
                case 3:
                    recyclerView = (XRecyclerView) fragment.getCachedView(ViewIds.mailRecyclerView);
                    // Posted rather than called directly, so setNoMore(true) runs after the work
                    // already queued on the view's message queue.
                    recyclerView.post(new SetNoMoreRunnable(this));
                    break;
            }
        }

    }
}
