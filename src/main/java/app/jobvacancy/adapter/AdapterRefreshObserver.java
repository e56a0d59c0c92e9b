/*
 * Lifecycle observer that, on each emission, asks the match-jobs activity's list adapter to redraw
 * the whole list.
 */
package app.jobvacancy.adapter;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;

import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

public final class AdapterRefreshObserver<T> implements Observer {
    public final MatchJobsActivity activity;

    public AdapterRefreshObserver(MatchJobsActivity matchJobsActivity) {
        this.activity = matchJobsActivity;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList arrayList = (ArrayList) o;
        RecyclerView.Adapter adapter = this.activity.matchJobsAdapter;
        if (adapter != null) {
            // Notifies the adapter's observers that the whole data set changed
            adapter.notifyDataSetChanged();
        } else {
            // A null adapter means the activity has not set it up yet. This raises Kotlin's
            // uninitialized-property error naming the field, so the throw null after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("matchJobsAdapter");
            throw null;
        }
    }
}
