/*
 * Relays a click on any chat row to the owning adapter's item click listener, passing along no
 * row, position or content.
 */
package app.chat.holder;

import android.view.View;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;

    public AdapterItemClickListener(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so one assigned after binding still gets clicks;
        // while it is null, clicks do nothing.
        ChatAdapter.ItemClickListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick();
        }
    }
}
