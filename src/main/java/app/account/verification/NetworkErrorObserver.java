package app.account.verification;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.ui.permission.DialogHelper;
import app.ui.toast.CustomToast;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.identityVerification.IdentityNumberVerificationActivity;

/**
 * Observer for network errors during verification.
 * Shows a blue toast if network is active, otherwise shows the network error dialog.
 */
public final class NetworkErrorObserver<T> implements Observer {
    private final IdentityNumberVerificationActivity activity;

    public NetworkErrorObserver(IdentityNumberVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean isError = (Boolean) obj;
        
        // With the network reachable, only a toast is shown. Without it, the shared network error
        // dialog is used.
        if (DialogHelper.isActivityNetworkActive(activity)) {
            // Network is available - show toast
            CustomToast toast = new CustomToast();
            Activity context = activity;
            String message = context.getString(R.string.networkConnectFailedMessage);
            toast.showBlueToast(context, message);
        } else {
            // No network connection - show dialog
            Dialog dialog = activity.networkErrorDialog;
            // Calls show only when the dialog is not already visible, so repeated events do not
            // show it again.
            if (!dialog.isShowing()) {
                activity.networkErrorDialog.show();
            }
        }
    }
}
