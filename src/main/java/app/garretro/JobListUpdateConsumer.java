/*
 * Redraws the whole job list on every emission by calling notifyDataSetChanged on the activity's
 * garreTroAdapter. The emitted value itself is ignored.
 */
package app.garretro;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class JobListUpdateConsumer<T> implements Observer {
    public final GarreTroActivity activity;

    @Override
    public void onChanged(Object value) {
        RecyclerView.Adapter adapter = activity.garreTroAdapter;
        adapter.notifyDataSetChanged();
    }

    public JobListUpdateConsumer(GarreTroActivity activity) {
        this.activity = activity;
    }
}
