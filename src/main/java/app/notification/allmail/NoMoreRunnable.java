/*
 * Marks the fragment's list as having no more pages; RefreshStateObserver posts it to the list
 * view, so the flag is set on a later pass of the UI thread rather than inside the observer call.
 */
package app.notification.allmail;

import app.ids.ViewIds;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class NoMoreRunnable implements Runnable {
   public final RefreshStateObserver observer;

   @Override
   public final void run() {
      ((XRecyclerView) this.observer.fragment.getCachedView(ViewIds.allRecyclerView)).setNoMore(true);
   }

   public NoMoreRunnable(RefreshStateObserver observer) {
      this.observer = observer;
   }
}
