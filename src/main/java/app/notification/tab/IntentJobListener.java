package app.notification.tab;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

// Broadcasts the "intentJob" action when the no-data button is tapped
public final class IntentJobListener implements android.view.View.OnClickListener {
    public final NotificationVisiteFragment fragment;

    public IntentJobListener(NotificationVisiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View paramView) {
        Intent intent = new Intent();
        intent.setAction("intentJob");

        // getContext() can be null once the fragment is detached. A tap then throws NullPointerException
        // and sends nothing.
        Context context = fragment.getContext();

        if (context == null) {
            throw new NullPointerException();
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
