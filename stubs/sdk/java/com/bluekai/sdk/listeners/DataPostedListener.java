// Stand-in for the BlueKai (Oracle Data Cloud) Android SDK's DataPostedListener; that SDK is not
// served by Maven Central. Same name and callback as the SDK.
package com.bluekai.sdk.listeners;

public interface DataPostedListener {
    void onDataPosted(boolean isPosted, String msg);
}
