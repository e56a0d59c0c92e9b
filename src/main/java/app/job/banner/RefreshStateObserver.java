/*
 * Passes list loading states from the view model to the job list XRecyclerView. Depending on the
 * state, it ends a refresh or load-more animation or marks the end of the data. Each branch looks
 * the list view up again through findViewCached.
 */
package app.job.banner;

import androidx.lifecycle.Observer;

import app.ids.ViewIds;
import app.job.search.ListState;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class RefreshStateObserver implements Observer {
    public final JobFragment fragment;

    public RefreshStateObserver(JobFragment jobFragment) {
        this.fragment = jobFragment;
    }

    @Override
    public void onChanged(Object o) {
        ListState listState = (ListState) o;
        if (listState == null) {
            return;
        }
        // Ordinal 3 sets no-more. Ordinal 2 calls refreshComplete() and allows loading more again, and ordinal 1
        // calls loadMoreComplete(). Null and other ordinals are ignored.
        switch (listState.ordinal()) {
            case 3:
                ((XRecyclerView) this.fragment.findViewCached(ViewIds.recyclerViewJobVacanciesList)).post(new NoMoreRunnable(this));
                return;
            case 2:
                ((XRecyclerView) this.fragment.findViewCached(ViewIds.recyclerViewJobVacanciesList)).refreshComplete();
                ((XRecyclerView) this.fragment.findViewCached(ViewIds.recyclerViewJobVacanciesList)).setNoMore(false);
                return;
            case 1:
                ((XRecyclerView) this.fragment.findViewCached(ViewIds.recyclerViewJobVacanciesList)).loadMoreComplete();
                return;
            default:
                return;
        }
    }
}
