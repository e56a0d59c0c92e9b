/*
 * Shows a blue toast with a fixed network-failure message whenever the observed flag is true. It
 * also shows the activity's loading dialog when DialogHelper reports the activity's network as
 * inactive.
 */
package app.account.jobapplyrecord.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.ui.permission.DialogHelper;
import app.ui.toast.CustomToast;

import tw.com.ixralor.view.account.subPage.jobApplyRecord.JobApplyRecordActivity;

public final class NetworkErrorObserver<T> implements Observer {
    public final JobApplyRecordActivity activity;

    @Override
    public void onChanged(Object o) {
        Boolean failed = (Boolean) o;
        // A false value does nothing, so nothing here hides an earlier toast or dialog.
        if (failed) {
            new CustomToast().showBlueToast(activity, "網路連線失敗");
            if (!DialogHelper.isActivityNetworkActive(activity)) {
                Dialog dialog = activity.loadingDialog;
                dialog.show();
            }
        }
    }

    public NetworkErrorObserver(JobApplyRecordActivity activity) {
        this.activity = activity;
    }
}
