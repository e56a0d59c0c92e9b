/*
 * Reacts to every emission without reading its value. With no active network it shows a blue toast
 * with the networkConnectFailedMessage string. With a network it makes sure the activity's
 * progress dialog is visible.
 */
package app.jobcollection;

import androidx.lifecycle.Observer;
import android.app.Dialog;

import app.ui.permission.DialogHelper;
import app.ui.toast.CustomToast;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;

public final class NetworkErrorObserver<T> implements Observer {
    public final JobCollectionActivity activity;

    public NetworkErrorObserver(JobCollectionActivity jobCollectionActivity) {
        this.activity = jobCollectionActivity;
    }

    @Override
    public void onChanged(Object o) {
        if (!DialogHelper.isActivityNetworkActive(this.activity)) {
            CustomToast customToast = new CustomToast();
            JobCollectionActivity jobCollectionActivity = this.activity;
            String string = jobCollectionActivity.getString(R.string.networkConnectFailedMessage);
            customToast.showBlueToast(jobCollectionActivity, string);
            return;
        }
        Dialog dialog = this.activity.progressDialog;
        // The isShowing check keeps repeated emissions from calling show again on a dialog that is
        // already visible.
        if (!dialog.isShowing()) {
            Dialog dialog2 = this.activity.progressDialog;
            dialog2.show();
        }
    }
}
