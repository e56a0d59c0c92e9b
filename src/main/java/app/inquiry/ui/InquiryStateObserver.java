/*
 * Observer that turns load states into XRecyclerView footer calls. It either ends a load-more,
 * ends a refresh and re-enables paging, or marks the list as having no more pages.
 */
package app.inquiry.ui;

import androidx.lifecycle.Observer;

import app.ids.ViewIds;
import app.inquiry.online.LoadState;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class InquiryStateObserver<T> implements Observer {
    public final OnlineInquiryFragment fragment;

    @Override
    public void onChanged(Object it) {
        if (it != null) {
            // Branches on ordinal positions, so reordering the LoadState constants changes which
            // action runs; ordinal zero and null do nothing.
            switch (((LoadState) it).ordinal()) {
                case 1:
                    ((XRecyclerView) this.fragment.findCachedView(ViewIds.recordList)).loadMoreComplete();
                    break;
                case 2:
                    ((XRecyclerView) this.fragment.findCachedView(ViewIds.recordList)).refreshComplete();
                    ((XRecyclerView) this.fragment.findCachedView(ViewIds.recordList)).setNoMore(false);
                    break;
                case 3:
                    ((XRecyclerView) this.fragment.findCachedView(ViewIds.recordList)).post((Runnable) (new NoMoreRunnable(this)));
                    break;
            }

        }
    }

    public InquiryStateObserver(OnlineInquiryFragment fragment) {
        this.fragment = fragment;
    }
}
