/*
 * Holder for the title row; the adapter binds nothing to it.
 */
package app.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecentTitleViewHolder extends RecyclerView.ViewHolder {
    public RecentTitleViewHolder(View view) {
        super(view);
    }
}
