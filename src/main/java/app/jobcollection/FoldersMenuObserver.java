/*
 * Refreshes the folder menu and the folders bar whenever the observed value changes, without
 * reading the value itself. The folder list comes from the activity's view model, not from the
 * emission. The menu adapter is re-notified first, then the selected folder's name is written into
 * the bar.
 */
package app.jobcollection;

import androidx.lifecycle.Observer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import java.util.ArrayList;

import tw.com.ixralor.model.data.responseData.JobCollectionFolder;
import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;

public final class FoldersMenuObserver<T> implements Observer {
    public final JobCollectionActivity activity;

    public FoldersMenuObserver(JobCollectionActivity jobCollectionActivity) {
        this.activity = jobCollectionActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object o) {
        RecyclerView.Adapter adapter = this.activity.foldersMenuAdapter;
        adapter.notifyDataSetChanged();
        JobCollectionActivity jobCollectionActivity = this.activity;
        // Precondition: folders must hold a non-null list, because the for-each below dereferences
        // it directly.
        ArrayList<JobCollectionFolder> folders = (ArrayList<JobCollectionFolder>) jobCollectionActivity.getViewModel().folders.getValue();
        // Show the name of the selected folder in the folders bar
        for (JobCollectionFolder jobCollectionFolder : folders) {
            // Each selected folder rewrites the bar text, so with two selected the later one in
            // list order wins. With none selected the bar keeps its previous text.
            if (jobCollectionFolder.isSelected()) {
                TextView textView = (TextView) jobCollectionActivity.findCachedView(ViewIds.textFoldersBar);
                textView.setText(jobCollectionFolder.getFolderName());
            }
        }
    }
}
