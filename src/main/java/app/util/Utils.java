package app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.click.SafeClickAction;
import app.ui.click.SafeClickListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Helpers the screens share. Only the members the compiled callers use are here so far.
 */
public final class Utils {
    private Utils() {
    }

    /** Keeps the subscription in the holder, so clearing the holder ends it. */
    public static Disposable addToDisposables(Disposable disposable, CompositeDisposable disposables) {
        disposables.add(disposable);
        return disposable;
    }

    public static void trackBlueKai(tw.com.ixralor.model.data.responseData.LoginBlueKaiParameter parameter, com.bluekai.sdk.BlueKai blueKai) {
        if (parameter == null || blueKai == null) {
            return;
        }
        if (!parameter.getAge().isEmpty()) {
            blueKai.put("age", parameter.getAge());
        }
        if (!parameter.getGender().isEmpty()) {
            blueKai.put("gender", parameter.getGender());
        }
    }

    /** A white status bar with dark icons. */

    /** A white status bar with dark icons. */
    public static void changeStatusBarToWhite(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The string extra under key, or "" when the intent or the extra is missing. */
    public static String getIntentString(Intent intent, String key) {
        String value = intent == null ? null : intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    /** Same as addToDisposables. */
    public static Disposable addTo(Disposable disposable, CompositeDisposable disposables) {
        return addToDisposables(disposable, disposables);
    }

    /** Sets the value to itself, so observers see a list that was changed in place. */
    public static <T> void refreshObserver(MutableLiveData<T> liveData) {
        liveData.setValue(liveData.getValue());
    }

    /** Logs an analytics event carrying one string parameter. */
    public static void trackUserEvent(FirebaseAnalytics analytics, String event, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        analytics.logEvent(event, bundle);
    }

    /** A click listener that drops clicks closer than a second to the last one it passed on. */
    public static void setSafeOnClickListener(View view, Function1<? super View, Unit> onSafeClick) {
        view.setOnClickListener(new SafeClickListener(0, new SafeClickAction(onSafeClick), 1));
    }

    /** Turns the backslash-u escapes (four hex digits) of a text, as a web page hands the Apple sign-in name over, into their characters. */
    public static String unescapeUnicode(String text) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u') {
                try {
                    out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            out.append(c);
            i++;
        }
        return out.toString();
    }

    /** Sets a text view's colour from a colour resource, resolved against the view's own context. */
    public static void setTextColorRes(android.widget.TextView textView, int colorRes) {
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), colorRes));
    }
}
