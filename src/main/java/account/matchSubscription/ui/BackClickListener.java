/*
 * Closes the match subscription screen on click by handing off to the activity's own back
 * handling, so any override of onBackPressed there also runs.
 */
package account.matchSubscription.ui;

import android.view.View;

import tw.com.ixralor.view.account.subPage.matchSubscription.MatchSubscriptionActivity;

/**
 * Function -> MatchSubscriptionActivity
 *
 * Constructor -> MatchSubscriptionActivity
 *
 * Close the MatchSubscriptionActivity
 * ================================================================
 */
public final class BackClickListener implements View.OnClickListener {
    public final MatchSubscriptionActivity activity;

    public BackClickListener(MatchSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
