package tw.com.ixralor.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.bluekai.sdk.BlueKai;
import com.bluekai.sdk.listeners.DataPostedListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.FindJobApplication;
import timber.log.Timber;
import tw.com.ixralor.R;

/**
 * Base activity that starts the BlueKai SDK on create. It acts as the SDK's data-post listener and
 * logs each result.
 */
public class CheckAPIActivity extends AppCompatActivity implements DataPostedListener {

    /**
     * getAnalytics reads through this delegate, and the value comes from AnalyticsProvider.
     */
    public final Lazy analytics$delegate = LazyKt.lazy(AnalyticsProvider.INSTANCE);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Context applicationContext = getApplicationContext();
        String string = getString(R.string.siteId);
        Context context = FindJobApplication.getAppContext();
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        PackageManager packageManager = context.getPackageManager();
        String versionName;
        try {
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "packageInfo.versionName");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, the SDK gets an empty version name instead of creation
            // failing.
            versionName = "";
        }
        // The site id comes from resources, and this activity receives the post callbacks.
        BlueKai.getInstance(this, applicationContext, false, true, string, versionName, this, new Handler(), false);
    }

    @Override
    public void onDataPosted(boolean isPosted, String msg) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("HelloRobinPostALotOfBlueKai ");
        stringBuilder.append(isPosted);
        Timber.d(stringBuilder.toString(), new Object[0]);
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("HelloRobinPostALotOfBlueKaiMsg ");
        stringBuilder2.append(msg);
        Timber.d(stringBuilder2.toString(), new Object[0]);
    }

    public final FirebaseAnalytics getAnalytics() {
        return (FirebaseAnalytics) analytics$delegate.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
