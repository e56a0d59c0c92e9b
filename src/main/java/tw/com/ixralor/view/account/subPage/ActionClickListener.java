/*
 * One click listener class serves two actions on a NotificationSettingsActivity, chosen by the
 * type passed to its constructor. Type 0 shows the activity's system-notification dialog, and type
 * 1 opens the login screen.
 */
package tw.com.ixralor.view.account.subPage;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object activity;

    @Override
    public final void onClick(View it) {
        // Any type other than 0 or 1 throws a NullPointerException when clicked.
        switch(this.type) {
            case 0:
                // setting notification
                Dialog dialog = ((NotificationSettingsActivity)activity).turnOnAppNotificationDialog;
                // The dialog is assigned in onCreate, so a click before that throws instead of
                // showing it.
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("turnOnAppNotificationDialog");
                    throw null;
                }

                dialog.show();
                return;
            case 1:
                // open login
                NotificationSettingsActivity.navigateToLogin((NotificationSettingsActivity)this.activity);
                return;
            default:
                throw null;
        }
    }

    public ActionClickListener(int type, Object activity) {
        this.type = type;
        this.activity = activity;
    }
}
