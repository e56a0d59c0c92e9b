/*
 * Handles a click by delegating to the notification settings screen's back handling, so the
 * on-screen back control behaves like the system back key.
 */
package app.account.callbacks;

import android.view.View;

import tw.com.ixralor.view.account.subPage.NotificationSettingsActivity;

public final class BackClickListener implements View.OnClickListener {
    public final NotificationSettingsActivity activity;

    public BackClickListener(NotificationSettingsActivity notificationSettingsActivity) {
        this.activity = notificationSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
