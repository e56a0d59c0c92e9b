package app.jobcollection;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;

/**
 * Calls a_4.a() on the collection adapter for every emission. The value itself is never read.
 */
public final class JobCollectionAdapterObserver<T> implements h2.o.p {
    public final JobCollectionActivity activity;

    public JobCollectionAdapterObserver(JobCollectionActivity jobCollectionActivity) {
        this.activity = jobCollectionActivity;
    }

    @Override // h2.o.p
    public void a(Object o) {
        RecyclerView.e adapter = this.activity.jobCollectionAdapter;
        adapter.a_4.a();
    }
}
