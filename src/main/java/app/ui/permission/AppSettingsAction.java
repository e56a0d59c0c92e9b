/*
 * Opens the system app-details settings screen for the current app when invoked, using the
 * Activity it was built with.
 */
package app.ui.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 包裝進入系統設定動作
 */
public final class AppSettingsAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity activity;

    @Override
    public Unit invoke() {
        // ACTION_APPLICATION_DETAILS_SETTINGS shows the settings page of the app named in the
        // intent's data.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // fromParts gives a URI of the form package:name with no fragment, which is how that
        // settings screen is told which app to show.
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), (String) null));
        // Started from the stored Activity, so the settings screen opens in that activity's task.
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public AppSettingsAction(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
