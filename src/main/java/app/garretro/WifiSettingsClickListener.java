package app.garretro;

import android.content.Intent;
import android.view.View;

import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class WifiSettingsClickListener implements View.OnClickListener {
    public final GarreTroActivity activity;

    // Ask the other screens to reload, then open the Wi-Fi settings
    @Override
    public final void onClick(View it) {
        Intent reloadIntent = new Intent();
        reloadIntent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
        // The broadcast goes out before the settings screen opens; its action string must match
        // the receivers' registration exactly, including its spelling.
        h2.q.a.a.a(activity).a(reloadIntent);
        activity.startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 500);
    }

    public WifiSettingsClickListener(GarreTroActivity activity) {
        this.activity = activity;
    }
}
