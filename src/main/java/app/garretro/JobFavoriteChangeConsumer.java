/*
 * Observer that applies a job favorite toggle. It reads a kotlin Pair of a job id string and a
 * Boolean flag, collects or uncollects that job through the CheckVersionManager singleton, and
 * then redraws the whole job list.
 */
package app.garretro;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import app.version2.CheckVersionManager;
import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class JobFavoriteChangeConsumer<T> implements Observer {
    public final GarreTroActivity activity;

    @Override
    public void onChanged(Object value) {
        kotlin.Pair result = (kotlin.Pair) value;
        String id = (String) result.getFirst();
        // Unboxing throws NullPointerException if the pair's second value is null.
        boolean isFavorite = (Boolean) result.getSecond();
        if (isFavorite) {
            // parseInt throws NumberFormatException for a non-numeric id such as "12a".
            CheckVersionManager.Holder.instance.collectJob(Integer.parseInt(id));
        } else {
            CheckVersionManager.Holder.instance.uncollectJob(Integer.parseInt(id));
        }

        // Refresh the list so the favorite state is redrawn
        RecyclerView.Adapter adapter = activity.garreTroAdapter;
        adapter.notifyDataSetChanged();
    }

    public JobFavoriteChangeConsumer(GarreTroActivity activity) {
        this.activity = activity;
    }
}
