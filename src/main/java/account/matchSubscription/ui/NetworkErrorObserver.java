/*
 * Reacts to a network error signal and ignores the emitted value. If DialogHelper reports the
 * network as active, the failure is shown as a toast with a fixed message. Otherwise the
 * activity's network error dialog is shown.
 */
package account.matchSubscription.ui;

import androidx.lifecycle.Observer;
import android.app.Dialog;

import app.ui.permission.DialogHelper;
import app.ui.toast.CustomToast;


import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.matchSubscription.MatchSubscriptionActivity;

/**
 * Function -> MatchSubscriptionActivity
 *
 * Constructor -> MatchSubscriptionActivity
 *
 * Show the networkErrorDialog or a error message toast to alert user that the network was disconnected
 * ================================================================
 */
public final class NetworkErrorObserver<T> implements Observer {
    public final MatchSubscriptionActivity activity;

    public NetworkErrorObserver(MatchSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        if(DialogHelper.isActivityNetworkActive(activity)) {
            new CustomToast().showBlueToast(activity, activity.getResources().getString(R.string.networkConnectFailedMessage));
        } else {
            Dialog dialog = activity.networkErrorDialog;
            // The isShowing check keeps repeated errors from calling show again on a dialog that
            // is already on screen.
            if(!dialog.isShowing()) {
                activity.networkErrorDialog.show();
            }
        }
    }
}
