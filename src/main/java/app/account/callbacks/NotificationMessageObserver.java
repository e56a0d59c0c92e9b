/*
 * Shows each non-null String from the notification settings LiveData as a blue toast; null
 * emissions are skipped, so clearing the value shows nothing.
 */
package app.account.callbacks;

import androidx.lifecycle.Observer;
import app.ui.toast.CustomToast;

import tw.com.ixralor.view.account.subPage.NotificationSettingsActivity;

public final class NotificationMessageObserver<T> implements Observer {
    public final NotificationSettingsActivity activity;

    public NotificationMessageObserver(NotificationSettingsActivity notificationSettingsActivity) {
        this.activity = notificationSettingsActivity;
    }

    @Override
    public void onChanged(Object o) {
        String it = (String) o;
        if (it != null) {
            new CustomToast().showBlueToast(this.activity, it);
        }
    }
}
