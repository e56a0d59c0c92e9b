/*
 * Plain holder for followed-company rows that keeps no child references, so
 * FollowingCompaniesAdapter finds each child by id while binding. It rejects a null view.
 */
package app.account.followingcompanies;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FollowingCompanyViewHolder extends RecyclerView.ViewHolder {
    public FollowingCompanyViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            throw null;
        }
    }
}
