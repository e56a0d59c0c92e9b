// Stand-in for the BlueKai (Oracle Data Cloud) Android SDK's BlueKai class; that SDK is not served
// by Maven Central. It keeps the parameters put into it and posts nothing anywhere.
package com.bluekai.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.bluekai.sdk.listeners.DataPostedListener;

import java.util.HashMap;
import java.util.Map;

public class BlueKai {
    private static BlueKai instance;
    private final Map<String, String> params = new HashMap<>();
    private DataPostedListener listener;

    public static synchronized BlueKai getInstance() {
        if (instance == null) {
            instance = new BlueKai();
        }
        return instance;
    }

    public static synchronized BlueKai getInstance(Activity activity, Context context, boolean devMode, boolean httpsEnabled,
            String siteId, String appVersion, DataPostedListener listener, Handler handler, boolean useWebView) {
        BlueKai blueKai = getInstance();
        blueKai.listener = listener;
        return blueKai;
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void resume() {
    }
}
