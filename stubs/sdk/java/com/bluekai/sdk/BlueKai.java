// Stand-in for Oracle BlueKai's Android SDK (com.bluekai.sdk.BlueKai), which no public Maven
// repository serves. It keeps the key/value pairs the app puts and sends nothing anywhere.
package com.bluekai.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class BlueKai {
    private static BlueKai instance;
    private final Map<String, String> params = new LinkedHashMap<>();

    public static synchronized BlueKai getInstance() {
        if (instance == null) {
            instance = new BlueKai();
        }
        return instance;
    }

    public synchronized void put(String key, String value) {
        params.put(key, value);
    }

    public synchronized Map<String, String> getParams() {
        return new LinkedHashMap<>(params);
    }

    public void resume() {
    }
}
