/*
 * Shows each non-null string from the view model as a blue toast on the activity. A null value
 * shows nothing, and the value is cast, so it must be a String.
 */
package account.matchSubscription.ui;

import androidx.lifecycle.Observer;
import app.ui.toast.CustomToast;


import tw.com.ixralor.view.account.subPage.matchSubscription.MatchSubscriptionActivity;

/**
 * Function -> MatchSubscriptionActivity
 *
 * Constructor -> MatchSubscriptionActivity
 *
 * Display the toast message that is from viewModel
 * ================================================================
 */
public final class MessageObserver<T> implements Observer {
    public final MatchSubscriptionActivity activity;

    public MessageObserver(MatchSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        String message = (String) t;
        if(message != null) {
            new CustomToast().showBlueToast(activity, message);
        }
    }
}
