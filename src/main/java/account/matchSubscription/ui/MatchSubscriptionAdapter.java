/*
 * Shows the list of match subscriptions. Each row is inflated from account_match_subscription_item
 * and filled with the item's title, match count and new count, plus one tag view per tag. A click
 * on a row hands the item's id to the callback. The adapter reads the list it was given directly,
 * so changes made to that same list appear once notifyDataSetChanged is called.
 */
package account.matchSubscription.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.util.Utils;

import java.util.ArrayList;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.MatchData;
import tw.com.ixralor.view.linearFlexBox.LinearFlexBox;

/**
 * Function -> MatchSubscriptionActivity
 *
 * Constructor -> MatchArrayList
 *
 * GetItemCount ->
 * Calculate the length of the array list
 *
 * CreateViewHolder -> MatchSubscriptionViewHolder
 * Set the account_match_subscription_item layout to display each MatchData item
 *
 * BindViewHolder <- MatchSubscriptionViewHolder
 * Bind the MatchData item to every layout element with individual ViewHolder
 * If item was clicked, the item's id is passed to the callback
 * ================================================================
 */
public final class MatchSubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference: the observers in this package change items in the view model's list and
     * then call notifyDataSetChanged on this adapter.
     */
    public final ArrayList<MatchData> matchDataList;
    public final MatchItemCallback callback;

    public MatchSubscriptionAdapter(
        ArrayList<MatchData> matchDataList,
        MatchItemCallback callback
    ) {
        this.matchDataList = matchDataList;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates MatchSubscriptionViewHolder, so this check holds
        // for every row.
        if (holder instanceof MatchSubscriptionViewHolder) {
            MatchData matchData = matchDataList.get(position);
            MatchItemCallback matchSubscriptionCallback = callback;
            ((TextView) holder.itemView.findViewById(ViewIds.textMatchName)).setText(matchData.getTitle());
            ((TextView) holder.itemView.findViewById(ViewIds.textMatchJobNumber)).setText(matchData.getMatchNumber());
            ((TextView) holder.itemView.findViewById(ViewIds.textNewestMatchNumber)).setText(matchData.getNewNumber());
            ((LinearFlexBox) holder.itemView.findViewById(ViewIds.linearFlexBoxMatchSubscriptionTags)).removeAllViews();

            // The tag box is emptied just above because holders are recycled; without that, tags
            // from an earlier item would stay in the row. An empty tag list leaves the box empty.
            LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
            for (String tag : matchData.getTags()) {
                // 控制標籤樣式
                View view = inflater.inflate(R.layout.account_tag_item, null, false);
                ((TextView) view.findViewById(ViewIds.textTag)).setText(tag);
                ((LinearFlexBox) holder.itemView.findViewById(ViewIds.linearFlexBoxMatchSubscriptionTags)).addView(view);
            }

            // The listener is replaced on every bind so it always carries the item now shown in
            // this recycled row.
            Utils.setSafeOnClickListener(holder.itemView, new MatchItemClickFunction(matchSubscriptionCallback, matchData));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the view, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_match_subscription_item, parent, false);
        return new MatchSubscriptionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.matchDataList.size();
    }
}
