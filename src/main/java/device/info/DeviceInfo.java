package device.info;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;


import tw.com.ixralor.FindJobApplication;

/**
 * 設備資訊
 */
public final class DeviceInfo {
    @NonNull
    public Context context;

    /**
     * If bit 1 of mask is set, the passed context is replaced by the application context. For
     * example, mask 1 or 3 ignores the argument, while mask 0 or 2 keeps it. A context still null
     * after that throws NullPointerException.
     */
    public DeviceInfo(Context context, int mask) {
        if ((mask & 1) != 0) {
            context = FindJobApplication.getAppContext();
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.context = context;
    }

    /**
     * 取得軟體版本代碼
     */
    public final String getVersionCode() {
        PackageManager packageManager = context.getPackageManager();
        String versionCode = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is used. It carries the major version in its upper
            // 32 bits, so with no major set a versionCode of 120 gives "120".
            versionCode = String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns "" when the package lookup fails.
        return versionCode;
    }

    /**
     * 取得 android id
     */
    public final String getAndroidId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Intrinsics.checkNotNullExpressionValue(androidId, "androidId");
        return androidId;
    }

    /**
     * 取得設備的敘述
     */
    public final String getDeviceDescription() {
        // Scans the public VERSION_CODES constants for names whose value equals SDK_INT. On API 29
        // this gives "Q｜brand｜model｜device｜product", joined with full-width bars.
        Field[] fields = Build.VERSION_CODES.class.getFields();
        Intrinsics.checkNotNullExpressionValue(fields, "Build.VERSION_CODES::class.java.fields");
        String description = "";
        for (Field field : fields) {
            String fieldName = field.getName();
            Intrinsics.checkNotNullExpressionValue(fieldName, "field.getName()");
            int fieldValue = -1;
            try {
                // The fields are static, so the object argument is ignored. A read failure leaves
                // -1, which never matches SDK_INT.
                fieldValue = field.getInt(new Object());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each matching name appends another full description with no separator between them.
            // If nothing matches, the result is "".
            if (fieldValue == Build.VERSION.SDK_INT) {
                description += fieldName + "｜" + Build.BRAND + "｜" + Build.MODEL + "｜" +
                        Build.DEVICE + "｜" + Build.PRODUCT;
            }
        }
        return description;
    }

    /**
     * 取得作業系統的版本號
     */
    @NonNull
    public final String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(release, "android.os.Build.VERSION.RELEASE");
        return release;
    }

    /**
     * 取得軟體的版本名稱
     */
    @NonNull
    public final String getVersionName() {
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "packageInfo.versionName");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns "" when the package lookup fails.
        return versionName;
    }

}
