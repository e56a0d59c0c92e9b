/*
 * Lifecycle observer for network-error events. On each emission it shows a blue toast when
 * DialogHelper.isActivityNetworkActive returns true. Otherwise it shows the activity's network
 * error dialog.
 */
package app.jobvacancy.adapter;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;

import app.ui.permission.DialogHelper;
import app.ui.toast.CustomToast;


import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

public final class NetworkErrorObserver<T> implements Observer {
    public final MatchJobsActivity activity;

    public NetworkErrorObserver(MatchJobsActivity matchJobsActivity) {
        this.activity = matchJobsActivity;
    }

    @Override
    public void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        if (DialogHelper.isActivityNetworkActive(this.activity)) {
            CustomToast customToast = new CustomToast();
            MatchJobsActivity matchJobsActivity = this.activity;
            String string = matchJobsActivity.getResources().getString(R.string.networkConnectFailedMessage);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…workConnectFailedMessage)");
            customToast.showBlueToast(matchJobsActivity, string);
            return;
        }
        Dialog networkErrorDialog = this.activity.networkErrorDialog;
        if (networkErrorDialog != null) {
            // The isShowing check means repeated emissions do not call show again on a dialog that
            // is already visible.
            if (!networkErrorDialog.isShowing()) {
                Dialog networkErrorDialog2 = this.activity.networkErrorDialog;
                if (networkErrorDialog2 != null) {
                    networkErrorDialog2.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("networkErrorDialog");
                    throw null;
                }
            }
        } else {
            // A null networkErrorDialog raises Kotlin's uninitialized-property error. The activity
            // must therefore create the dialog before this observer gets an emission while
            // isActivityNetworkActive is false.
            Intrinsics.throwUninitializedPropertyAccessException("networkErrorDialog");
            throw null;
        }
    }
}
