/*
 * ViewHolder for one recent-search row that keeps the click function it was given; the cast only
 * narrows the wildcard type.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class RecentItemViewHolder extends RecyclerView.ViewHolder {

    public final Function1<String, Unit> onItemClick;

    public RecentItemViewHolder(View view, Function1<? super String, Unit> onClick) {
        super(view);
        this.onItemClick = (Function1<String, Unit>) onClick;
    }
}
