/*
 * Observer that reacts to each emission and ignores its value. With an active network it shows the
 * connection-failed toast and returns. Otherwise it shows the activity's loading dialog.
 */
package app.garretro;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.ui.permission.DialogHelper;
import app.ui.toast.CustomToast;
import tw.com.ixralor.R;
import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class NetworkStatusConsumer<T> implements Observer {
    public final GarreTroActivity activity;

    @Override
    public void onChanged(Object value) {
        if (DialogHelper.isActivityNetworkActive(activity)) {
            new CustomToast().showBlueToast(activity,
                    activity.getString(R.string.networkConnectFailedMessage));
            return;
        }
        Dialog dialog = activity.loadingDialog;
        // The isShowing check keeps repeated emissions from calling show on a dialog that is
        // already visible.
        if (!dialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }

    public NetworkStatusConsumer(GarreTroActivity activity) {
        this.activity = activity;
    }
}
