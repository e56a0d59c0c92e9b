/*
 * Before leaving for the system Wi-Fi settings, sends an app-local broadcast with a fixed action
 * so receivers registered for it can reload, then opens the settings screen.
 */
package account.matchSubscription.ui;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import tw.com.ixralor.view.account.subPage.matchSubscription.MatchSubscriptionActivity;

/**
 * Function -> MatchSubscriptionActivity
 *
 * Constructor -> MatchSubscriptionActivity
 *
 * Send a local broadcast asking the other screens to reload
 * Navigate the wifi settings
 * ================================================================
 */
public final class WifiSettingsClickListener implements View.OnClickListener {
    public final MatchSubscriptionActivity activity;

    public WifiSettingsClickListener(MatchSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent();
        intent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
        // LocalBroadcastManager delivers only within this process, to receivers registered under
        // the exact action string set above.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // Request code 500 identifies this launch when the activity's onActivityResult runs after
        // the user returns.
        activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 500);
    }
}
