/*
 * Drives the XRecyclerView of the visits tab from the view model's load-more state. It fetches the
 * list through the fragment's view cache on each change and does nothing when the view is not
 * there.
 */
package app.notification.tab;

import androidx.lifecycle.Observer;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.ids.ViewIds;
import app.inquiry.online.LoadState;

/**
 * Ends the pull-to-refresh or load-more indicator of the visits list, and marks the end of the
 * list when a page comes back empty.
 */
public final class ListStateObserver implements Observer<LoadState> {
    public final NotificationVisiteFragment fragment;

    public ListStateObserver(NotificationVisiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LoadState state) {
        final XRecyclerView list = (XRecyclerView) fragment.findCachedView(ViewIds.visiteRecyclerView);
        // A null state or a view that does not exist yet is ignored, so an early emission cannot
        // crash.
        if (state == null || list == null) {
            return;
        }
        switch (state) {
            case LOAD_MORE_COMPLETE:
                list.loadMoreComplete();
                break;
            case RELOAD_COMPLETE:
                list.refreshComplete();
                // Clears the end mark so load-more works again after a refresh.
                list.setNoMore(false);
                break;
            case END:
                // setNoMore(true) is posted, so it runs on a later pass of the main looper rather
                // than within this change.
                list.post(new Runnable() {
                    @Override
                    public void run() {
                        list.setNoMore(true);
                    }
                });
                break;
            // NONE and any other state leave the list as it is.
            default:
                break;
        }
    }
}
