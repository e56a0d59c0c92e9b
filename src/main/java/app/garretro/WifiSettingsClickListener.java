/*
 * Click handler for the offline state. It broadcasts a reload request within the app and then
 * opens the system Wi-Fi settings.
 */
package app.garretro;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class WifiSettingsClickListener implements View.OnClickListener {
    public final GarreTroActivity activity;

    // Ask the other screens to reload, then open the Wi-Fi settings
    @Override
    public final void onClick(View it) {
        Intent reloadIntent = new Intent();
        reloadIntent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
        // LocalBroadcastManager delivers only to receivers registered in this app for that exact
        // action string.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(reloadIntent);
        // 500 is the request code handed back to the activity's onActivityResult when the settings
        // screen returns.
        activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 500);
    }

    public WifiSettingsClickListener(GarreTroActivity activity) {
        this.activity = activity;
    }
}
