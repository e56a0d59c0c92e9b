/*
 * Shows each non-null String emission as a blue toast on the job collection activity. A new
 * CustomToast is created for each message, and null emissions are skipped.
 */
package app.jobcollection;

import androidx.lifecycle.Observer;
import app.ui.toast.CustomToast;

import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;

public final class ToastMessageObserver<T> implements Observer {
    public final JobCollectionActivity activity;

    public ToastMessageObserver(JobCollectionActivity jobCollectionActivity) {
        this.activity = jobCollectionActivity;
    }

    @Override
    public void onChanged(Object o) {
        String message = (String) o;
        if (message != null) {
            new CustomToast().showBlueToast(this.activity, message);
        }
    }
}
