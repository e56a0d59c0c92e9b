/*
 * Row click handler that passes its row's text to the holder's onItemClick function, which the
 * adapter gives each holder when it is created.
 */
package app.search;

import android.view.View;

public final class RecentItemClickListener implements View.OnClickListener {

    public final RecentItemViewHolder holder;
    public final String text;

    public RecentItemClickListener(RecentItemViewHolder holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void onClick(View it2) {
        this.holder.onItemClick.invoke(text);
    }
}
