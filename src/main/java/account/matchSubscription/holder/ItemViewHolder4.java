/*
 * Wraps a single RecyclerView item view, with no fields or binding logic of its own.
 */
package account.matchSubscription.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
    public ItemViewHolder4(View itemView) {
        super(itemView);
    }
}
