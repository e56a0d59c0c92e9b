package app.garretro;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import h2.o.p;

import app.ids.ViewIds;
import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class JobListRefreshDoneConsumer<T> implements p {
    public final GarreTroActivity activity;

    @Override
    public void a(Object value) {
        Boolean it = (Boolean) value;
        // Only false triggers y(); unboxing means a null emission throws NullPointerException.
        if (!it) {
            ((XRecyclerView) activity.findCachedView(ViewIds.garreTroRecyclerView)).y();
        }
    }

    public JobListRefreshDoneConsumer(GarreTroActivity activity) {
        this.activity = activity;
    }
}
