/*
 * Click handler for the empty-list button that sends a local broadcast with the action
 * "intentJob", for whichever receiver is registered in the app.
 */
package app.notification.list;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class IntentJobClickListener implements View.OnClickListener {
    public final MailListFragment fragment;

    public IntentJobClickListener(MailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent();
        intent.setAction("intentJob");
        Context context = this.fragment.getContext();

        // A detached fragment has no context, so a click at that point throws
        // NullPointerException.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
