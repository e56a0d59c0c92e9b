// Stand-in for Oracle BlueKai's Android SDK listener (com.bluekai.sdk.listeners.DataPostedListener),
// which no public Maven repository serves; the stand-in BlueKai never posts, so it is never called.
package com.bluekai.sdk.listeners;

public interface DataPostedListener {
    void onDataPosted(boolean success, String message);
}
