package ve;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

import tw.com.ixralor.FindJobApplication;

/**
 * A string read from the app's SharedPreferences file prefsName under key, the given default when
 * the key is absent (a Kotlin property delegate: getValue(property)).
 */
public final class LocalPref<T> {
    private final String prefsName;
    private final String key;
    private final String defaultValue;

    public LocalPref(String prefsName, String key, String defaultValue) {
        this.prefsName = prefsName;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object getValue(KProperty<?> property) {
        SharedPreferences preferences = FindJobApplication.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }
}
