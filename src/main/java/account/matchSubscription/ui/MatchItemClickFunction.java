package account.matchSubscription.ui;

import kotlin.Unit;
import android.view.View;

import tw.com.ixralor.model.data.responseData.MatchData;

/**
 * Function -> MatchSubscriptionAdapter (when an item was clicked)
 *
 * Constructor -> MatchItemCallback and MatchData item
 *
 * Pass the clicked MatchData item's id to the callback
 * ================================================================
 */
public final class MatchItemClickFunction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<View, Unit> {
    public final MatchItemCallback callback;
    public final MatchData matchData;

    public MatchItemClickFunction(
        MatchItemCallback callback,
        MatchData matchData
    ) {
        super(1);
        this.callback = callback;
        this.matchData = matchData;
    }

    @Override
    public Unit invoke(View it) {
        // The clicked view is not used. Only the id captured at bind time is passed on, via
        // String.valueOf.
        this.callback.onMatchClick(String.valueOf(this.matchData.getId()));
        return Unit.INSTANCE;
    }
}
