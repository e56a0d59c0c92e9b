package app.ui.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import l2.n;
import l2.r.b.e;

/**
 * 包裝進入系統設定動作
 */
public final class AppSettingsAction extends e implements l2.r.a.a<n> {
    public final Activity activity;

    @Override
    public Object a() {
        // Opens this app's page in system settings, found by the activity's own package name.
        Intent intent = i2.a.a.a.a.b("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), (String) null));
        this.activity.startActivity(intent);
        return n.a;
    }

    public AppSettingsAction(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
