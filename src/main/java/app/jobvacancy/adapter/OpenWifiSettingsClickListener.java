/*
 * Click handler for the no-network panel. It broadcasts an in-process reload intent, then opens
 * the system Wi-Fi settings screen for a result.
 */
package app.jobvacancy.adapter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

public final class OpenWifiSettingsClickListener implements View.OnClickListener {
    public final MatchJobsActivity activity;

    public OpenWifiSettingsClickListener(MatchJobsActivity matchJobsActivity) {
        this.activity = matchJobsActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
        LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
        // Request code 500 identifies this launch when the result comes back to the activity's
        // onActivityResult.
        this.activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 500);
    }
}
