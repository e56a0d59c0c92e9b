/*
 * Settings button action. It first sends a local reload broadcast to any registered receivers,
 * then opens the system Wi-Fi settings with startActivityForResult and request code 500. That code
 * lets the activity recognise the return from settings in onActivityResult.
 */
package app.account.followingcompanies;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;

public final class WifiSettingsClickListener implements View.OnClickListener {
    public final FollowingCompaniesActivity activity;

    public WifiSettingsClickListener(FollowingCompaniesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 500);
    }
}
