package app.garretro;

import androidx.recyclerview.widget.RecyclerView;

import h2.o.p;

import app.version2.CheckVersionManager;
import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class JobFavoriteChangeConsumer<T> implements p {
    public final GarreTroActivity activity;

    @Override
    public void a(Object value) {
        l2.g result = (l2.g) value;
        // The pair holds the job id as a String and the favorite flag; the id must parse as an
        // int, or parseInt throws NumberFormatException.
        String id = (String) result.b;
        boolean isFavorite = (Boolean) result.c;
        if (isFavorite) {
            CheckVersionManager.collectionCache.collectJob(Integer.parseInt(id));
        } else {
            CheckVersionManager.collectionCache.uncollectJob(Integer.parseInt(id));
        }

        // Refresh the list so the favorite state is redrawn
        RecyclerView.e adapter = activity.garreTroAdapter;
        adapter.a.a();
    }

    public JobFavoriteChangeConsumer(GarreTroActivity activity) {
        this.activity = activity;
    }
}
