package app.account.followingcompanies;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import l2.r.b.d;

/**
 * Plain holder; the adapter finds child views by id on each bind instead of caching them.
 */
public final class FollowingCompanyViewHolder extends RecyclerView.ViewHolder {
    public FollowingCompanyViewHolder(View view) {
        super(view);
        if (view == null) {
            d.a("itemView");
            throw null;
        }
    }
}
