package app.notification.allmail;

import app.ids.ViewIds;
import app.viewmodel.notification.RefreshState;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import h2.o.p;

/**
 * Maps RefreshState ordinals onto the XRecyclerView. A null state and any other ordinal do
 * nothing.
 */
public final class RefreshStateObserver<T> implements p {
    public final AllNotificationFragment fragment;

    @Override
    public void a(Object input) {
        RefreshState it = (RefreshState) input;
        if (it != null)
        switch (it.ordinal()) {
            case 1:
                ((XRecyclerView) this.fragment.getCachedView(ViewIds.allRecyclerView)).x();
                return;
            // The no-more flag is cleared here so load-more can fire again after a fresh first
            // page.
            case 2:
                ((XRecyclerView) this.fragment.getCachedView(ViewIds.allRecyclerView)).y();
                ((XRecyclerView) this.fragment.getCachedView(ViewIds.allRecyclerView)).setNoMore(false);
                return;
            // The flag is set through a posted runnable, not directly.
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
