/*
 * Plain holder for a match subscription row; the adapter looks up child views by id on every bind
 * instead of caching them here.
 */
package account.matchSubscription.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Function -> MatchSubscriptionAdapter
 *
 * Match layout and item view
 * ================================================================
 */
public final class MatchSubscriptionViewHolder extends RecyclerView.ViewHolder {
    public MatchSubscriptionViewHolder(View itemView) {
        super(itemView);
    }
}
