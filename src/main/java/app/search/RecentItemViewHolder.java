package app.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import l2.n;

/**
 * Row holder for one recent search. It keeps the click callback so each bound row can report its
 * text.
 */
public final class RecentItemViewHolder extends RecyclerView.z {

    public final l2.r.a.b<String, n> onItemClick;

    public RecentItemViewHolder(View view, l2.r.a.b<? super String, n> onClick) {
        super(view);
        this.onItemClick = (l2.r.a.b<String, n>) onClick;
    }
}
