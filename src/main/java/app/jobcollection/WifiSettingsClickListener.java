/*
 * Click handler for the no-network panel's button: sends a local broadcast asking for a reload,
 * then opens the system Wi-Fi settings for a result.
 */
package app.jobcollection;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import tw.com.ixralor.view.account.subPage.jobCollection.JobCollectionActivity;

public final class WifiSettingsClickListener implements View.OnClickListener {
    public final JobCollectionActivity activity;

    public WifiSettingsClickListener(JobCollectionActivity jobCollectionActivity) {
        this.activity = jobCollectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
        // Request code 500 is the code onActivityResult receives when the user comes back from the
        // settings screen.
        this.activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 500);
    }
}
