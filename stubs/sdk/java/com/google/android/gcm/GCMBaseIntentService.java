// Stand-in for the old Google Cloud Messaging client (com.google.android.gcm.GCMBaseIntentService, gcm.jar),
// which no Maven repository serves and whose service is gone. Same shape: an IntentService that hands each
// intent it is started with to onMessage; nothing registers with a push server.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent != null) {
            onMessage(getApplicationContext(), intent);
        }
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);
}
