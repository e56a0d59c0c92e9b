package tw.com.ixralor.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.bluekai.sdk.BlueKai;
import com.bluekai.sdk.listeners.DataPostedListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.FindJobApplication;
import timber.log.Timber;
import toast.ToastHolder;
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
        ToastHolder.release(this);
        super.onDestroy();
    }

    /** The root is padded by the system bars (status, navigation), so content stays clear of them. */
    public void initRootView(View root) {
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /** A status bar in the colour colorRes (dark icons on a light colour), the root padded by the bars. */
    public void setupStatusBar(View root, int colorRes) {
        setupStatusBar(this, root, colorRes, false, 4);
    }

    public void setStatusBar(View root, int colorRes) {
        setupStatusBar(root, colorRes);
    }

    public void setStatusBarStyle(View root, int colorRes) {
        setupStatusBar(root, colorRes);
    }

    /** Content drawn under a transparent status bar, the root padded by the bars. */
    public void setImmersiveStatusBar(View root) {
        setupStatusBar(root, android.R.color.transparent);
    }

    /** The root's background and the status bar in the colour colorRes, the root padded by the bars. */
    public void applyBackground(View root, int colorRes) {
        root.setBackgroundResource(colorRes);
        setupStatusBar(root, colorRes);
    }

    /** A white status bar with dark icons. */
    public void setStatusBarStyle(View root) {
        setupStatusBar(root, R.color.white);
    }

    /**
     * setupStatusBar with its defaults: bit 4 of mask set means lightIcons takes its default,
     * dark icons when the colour is light.
     */
    public static void setupStatusBar(Activity activity, View root, int colorRes, boolean lightIcons, int mask) {
        int color = ContextCompat.getColor(activity, colorRes);
        if ((mask & 4) != 0) {
            lightIcons = ColorUtils.calculateLuminance(color) > 0.5;
        }
        activity.getWindow().setStatusBarColor(color);
        new WindowInsetsControllerCompat(activity.getWindow(), root).setAppearanceLightStatusBars(lightIcons);
        if (activity instanceof CheckAPIActivity) {
            ((CheckAPIActivity) activity).initRootView(root);
        }
    }

    /**
     * Status and navigation bars in statusColorRes / navColorRes (white by default: bit 2 and bit 4
     * of mask), icons dark on light colours, the root padded by the bars.
     */
    public static void setupSystemBars(Activity activity, View root, int statusColorRes, int navColorRes, int mask) {
        int statusColor = ContextCompat.getColor(activity, (mask & 2) != 0 ? R.color.white : statusColorRes);
        int navColor = ContextCompat.getColor(activity, (mask & 4) != 0 ? R.color.white : navColorRes);
        activity.getWindow().setStatusBarColor(statusColor);
        activity.getWindow().setNavigationBarColor(navColor);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(activity.getWindow(), root);
        controller.setAppearanceLightStatusBars(ColorUtils.calculateLuminance(statusColor) > 0.5);
        controller.setAppearanceLightNavigationBars(ColorUtils.calculateLuminance(navColor) > 0.5);
        if (activity instanceof CheckAPIActivity) {
            ((CheckAPIActivity) activity).initRootView(root);
        }
    }

    /** Same, where the caller passes placeholders for the defaulted arguments. */
    public static void setupSystemBars(Activity activity, View root, int statusColorRes, boolean unused, int mask) {
        setupSystemBars(activity, root, statusColorRes, R.color.white, mask | 4);
    }

    /** Dark (lightStatus) or light icons on the status bar and the navigation bar. */
    public void setupSystemBars(boolean lightStatus, boolean lightNavigation) {
        WindowInsetsControllerCompat controller =
                new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(lightStatus);
        controller.setAppearanceLightNavigationBars(lightNavigation);
    }
}
