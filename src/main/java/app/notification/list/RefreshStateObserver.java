package app.notification.list;

import app.ids.ViewIds;
import app.core.main.data.viewmodel.notification.ListLoadState;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import h2.o.p;

/**
 * Maps list refresh states onto the mail XRecyclerView. A null state and ordinal 0 do nothing.
 */
public final class RefreshStateObserver<T> implements p {

    public final MailListFragment fragment;

    public RefreshStateObserver(MailListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void a(Object o) {
        ListLoadState it = (ListLoadState) o;
        if (it != null) {
            XRecyclerView recyclerView;
            // Dispatches on the ordinal of the list state
            switch (it.ordinal()) {
                case 1:
                    recyclerView = (XRecyclerView) this.fragment.getCachedView(ViewIds.mailRecyclerView);
                    recyclerView.x();
                    break;
                // Besides the reset call, this re-enables loading more pages, undoing a previous
                // no-more state.
                case 2:
                    recyclerView = (XRecyclerView) this.fragment.getCachedView(ViewIds.mailRecyclerView);
                    recyclerView.y();
                    recyclerView = (XRecyclerView) this.fragment.getCachedView(ViewIds.mailRecyclerView);
                    recyclerView.setNoMore(false);
                    break;
                // The no-more flag is posted rather than set directly, so it applies after the
                // view's currently queued work.
                case 3:
                    recyclerView = (XRecyclerView) fragment.getCachedView(ViewIds.mailRecyclerView);
                    recyclerView.post(new SetNoMoreRunnable(this));
                    break;
            }
        }

    }
}
