/*
 * Merges per-subscription match counts into the displayed list. For each received count it finds
 * the list item with the same id and copies the match number and new number onto it, then redraws
 * the whole list. A null emission does nothing.
 */
package account.matchSubscription.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;

import tw.com.ixralor.model.data.responseData.MatchData;
import tw.com.ixralor.model.data.responseData.MatchDataNumber;
import tw.com.ixralor.view.account.subPage.matchSubscription.MatchSubscriptionActivity;

/**
 * Function -> MatchSubscriptionActivity
 *
 * Constructor -> MatchSubscriptionActivity
 *
 * When receive the match number, check match list item and update the number
 * ================================================================
 */
public final class MatchNumberObserver<T> implements Observer {
    public final MatchSubscriptionActivity activity;

    public MatchNumberObserver(MatchSubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        ArrayList<MatchDataNumber> number = (ArrayList<MatchDataNumber>) t;
        if(number != null) {
            for (MatchDataNumber matchNumber : number) {
                // The list is fetched from the view model on each outer pass and cast without a
                // null check, so matchList must already hold a value when counts arrive.
                ArrayList<MatchData> matchList = (ArrayList<MatchData>) MatchSubscriptionActivity.accessViewModel(activity).matchList.getValue();
                for (MatchData match : matchList) {
                    // A count whose id matches no item is skipped, and the break means only the
                    // first item with that id is updated.
                    if (matchNumber.getId() == match.getId()) {
                        match.setMatchNumber(matchNumber.getMatchNumber());
                        match.setNewNumber(matchNumber.getNewNumber());
                        break;
                    }
                }
            }

            RecyclerView.Adapter adapter = activity.matchSubscriptionAdapter;
            adapter.notifyDataSetChanged();
        }
    }
}
