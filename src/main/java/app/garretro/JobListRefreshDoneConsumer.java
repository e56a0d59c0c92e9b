/*
 * Ends the pull-to-refresh animation on the job list's XRecyclerView when an observed Boolean
 * turns false. True values leave the view unchanged.
 */
package app.garretro;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import androidx.lifecycle.Observer;

import app.ids.ViewIds;
import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class JobListRefreshDoneConsumer<T> implements Observer {
    public final GarreTroActivity activity;

    @Override
    public void onChanged(Object value) {
        // A value that is not a Boolean fails this cast with ClassCastException.
        Boolean it = (Boolean) value;
        // Only false triggers refreshComplete(); unboxing means a null emission throws NullPointerException.
        if (!it) {
            ((XRecyclerView) activity.findCachedView(ViewIds.garreTroRecyclerView)).refreshComplete();
        }
    }

    public JobListRefreshDoneConsumer(GarreTroActivity activity) {
        this.activity = activity;
    }
}
