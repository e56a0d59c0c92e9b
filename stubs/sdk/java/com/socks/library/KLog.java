// Stand-in for KLog (com.socks.library.KLog), a logging library that Maven Central does not
// serve. Same calls as the library's; each writes one line to android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object... objects) {
        StringBuilder text = new StringBuilder();
        for (Object object : objects) {
            text.append(object);
        }
        Log.d(tag, text.toString());
    }

    public static void json(String json) {
        Log.d(TAG, String.valueOf(json));
    }

    public static void json(String tag, String json) {
        Log.d(tag, String.valueOf(json));
    }
}
