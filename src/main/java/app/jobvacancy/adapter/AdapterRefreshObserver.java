package app.jobvacancy.adapter;

import androidx.recyclerview.widget.RecyclerView;

import h2.o.p;

import java.util.ArrayList;

import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

/**
 * Tells the adapter its whole data set changed on each emission. The emitted list itself is not
 * read.
 */
public final class AdapterRefreshObserver<T> implements p {
    public final MatchJobsActivity activity;

    public AdapterRefreshObserver(MatchJobsActivity matchJobsActivity) {
        this.activity = matchJobsActivity;
    }

    @Override
    public void a(Object o) {
        ArrayList arrayList = (ArrayList) o;
        RecyclerView.e adapter = this.activity.matchJobsAdapter;
        if (adapter != null) {
            // Notifies the adapter's observers that the whole data set changed
            adapter.a.a();
        } else {
            // matchJobsAdapter must be assigned before the first emission, or this path throws.
            l2.r.b.d.c("matchJobsAdapter");
            throw null;
        }
    }
}
