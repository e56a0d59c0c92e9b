/*
 * Retries loading after a failure by hiding the no-subscription layout and then asking the view
 * model to load the matches again.
 */
package account.matchSubscription.ui;

import android.view.View;

import tw.com.ixralor.view.account.subPage.matchSubscription.MatchSubscriptionActivity;

/**
 * Function -> MatchSubscriptionActivity
 *
 * Constructor -> MatchSubscriptionActivity
 *
 * Hide the NoMatchSubscription layout and retry to load match data
 * ================================================================
 */
public final class RetryClickListener implements View.OnClickListener {
    public final MatchSubscriptionActivity activity;

    public RetryClickListener(MatchSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // hideNoMatchSubscription is a static method on the activity, so the instance is passed in
        // explicitly.
        MatchSubscriptionActivity.hideNoMatchSubscription(activity);
        activity.getViewModel().loadMatches();
    }
}
