/*
 * Reacts to a network-error event without reading its value. When DialogHelper reports the network
 * active, it shows a blue toast. Otherwise it shows the activity's loadingDialog, unless that
 * dialog is already showing.
 */
package app.account.followingcompanies;

import androidx.lifecycle.Observer;
import android.app.Activity;
import android.app.Dialog;

import app.ui.permission.DialogHelper;
import app.ui.toast.CustomToast;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;

public final class NetworkErrorObserver<T> implements Observer {
    public final FollowingCompaniesActivity activity;

    public NetworkErrorObserver(FollowingCompaniesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        if (DialogHelper.isActivityNetworkActive(activity)) {
            CustomToast customToast = new CustomToast();
            // This local variable shadows the field, so the toast is shown over the same activity.
            Activity activity = this.activity;
            String string = activity.getString(R.string.networkConnectFailedMessage);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.networkConnectFailedMessage)");
            customToast.showBlueToast(activity, string);
            return;
        }
        FollowingCompaniesActivity followingCompaniesActivity = activity;
        // loadingDialog must be assigned before an offline error arrives. The isShowing check
        // skips a repeat show when errors arrive back to back.
        if (followingCompaniesActivity.loadingDialog == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("networkErrorDialog");
            throw null;
        } else if (!followingCompaniesActivity.loadingDialog.isShowing()) {
            FollowingCompaniesActivity followingCompaniesActivity2 = activity;
            Dialog dialog = followingCompaniesActivity2.loadingDialog;
            if (dialog != null) {
                dialog.show();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("networkErrorDialog");
                throw null;
            }
        }
    }
}
