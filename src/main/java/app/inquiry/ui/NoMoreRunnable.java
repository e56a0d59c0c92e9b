/*
 * Runnable that InquiryStateObserver posts to mark the record list as having no more pages to
 * load.
 */
package app.inquiry.ui;

import app.ids.ViewIds;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class NoMoreRunnable implements Runnable {
    public final InquiryStateObserver owner;

    @Override
    public final void run() {
        ((XRecyclerView) owner.fragment.findCachedView(ViewIds.recordList)).setNoMore(true);
    }

    public NoMoreRunnable(InquiryStateObserver owner) {
        this.owner = owner;
    }
}
