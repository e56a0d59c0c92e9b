/*
 * Shows the network error dialog only when true arrives and no network is active. False, or true
 * with a network, does nothing.
 */
package app.main.core.ui.account.subpage.jobapplyrecord;

import app.ui.permission.DialogHelper;

import androidx.lifecycle.Observer;

import tw.com.ixralor.view.account.subPage.jobApplyRecordContent.JobApplyRecordContentActivity;

public final class LoadingDialogObserver<T> implements Observer {
    public final JobApplyRecordContentActivity activity;

    public LoadingDialogObserver(JobApplyRecordContentActivity jobApplyRecordContentActivity) {
        this.activity = jobApplyRecordContentActivity;
    }

    @Override // Observer
    public void onChanged(Object o) {
        // Emissions must be non-null, because booleanValue() is called on the value without a null
        // check.
        Boolean bool = (Boolean) o;
        if (bool.booleanValue() && !DialogHelper.isActivityNetworkActive(this.activity)) {
            DialogHelper.getNetworkErrorDialog(this.activity).show();
        }
    }
}
