package app.job.banner;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Sends the reload intent through LocalBroadcastManager, then opens the system Wi-Fi settings. Request code 500
 * identifies that return in onActivityResult.
 */
public final class WifiSettingsClickListener implements View.OnClickListener {
    public final JobFragment fragment;

    public WifiSettingsClickListener(JobFragment jobFragment) {
        this.fragment = jobFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
        Context context = this.fragment.getContext();
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        this.fragment.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 500);
    }
}
