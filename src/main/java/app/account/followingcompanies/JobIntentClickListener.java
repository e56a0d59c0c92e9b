/*
 * Click handler that sends the local "intentJob" broadcast inside the app and then closes this
 * screen with onBackPressed. Any receivers registered for that action decide what happens next.
 * Sending first queues the broadcast before the screen leaves.
 */
package app.account.followingcompanies;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Intent;
import android.view.View;

import tw.com.ixralor.view.account.subPage.followingCompanies.FollowingCompaniesActivity;

public final class JobIntentClickListener implements View.OnClickListener {
    public final FollowingCompaniesActivity activity;

    public JobIntentClickListener(FollowingCompaniesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("intentJob");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        activity.onBackPressed();
    }
}
