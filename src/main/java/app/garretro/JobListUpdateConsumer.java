package app.garretro;

import androidx.recyclerview.widget.RecyclerView;

import h2.o.p;

import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class JobListUpdateConsumer<T> implements p {
    public final GarreTroActivity activity;

    @Override
    public void a(Object value) {
        RecyclerView.e adapter = activity.garreTroAdapter;
        // Same refresh call as the favorite consumer; the emitted value itself is never read.
        adapter.a.a();
    }

    public JobListUpdateConsumer(GarreTroActivity activity) {
        this.activity = activity;
    }
}
