package app.jobcollection;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;

/**
 * Calls notifyDataSetChanged() on the collection adapter for every emission. The value itself is never read.
 */
public final class JobCollectionAdapterObserver<T> implements Observer {
    public final JobCollectionActivity activity;

    public JobCollectionAdapterObserver(JobCollectionActivity jobCollectionActivity) {
        this.activity = jobCollectionActivity;
    }

    @Override
    public void onChanged(Object o) {
        RecyclerView.Adapter adapter = this.activity.jobAdapter;
        adapter.notifyDataSetChanged();
    }
}
