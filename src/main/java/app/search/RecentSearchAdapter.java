/*
 * Shows recent searches as one title row followed by one row per search. items carries a
 * placeholder at index 0 for the title, so getItemCount includes the title row and item positions
 * index items directly. For example, items of "", java and android give a count of 3, with the
 * title at 0, java at 1 and android at 2.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import java.util.ArrayList;


import tw.com.ixralor.R;

public final class RecentSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum ViewType {
        title(0),
        item(1);

        public final int code;

        private ViewType(int code) {
            this.code = code;
        }
    }

    /**
     * Passed to every item holder, and through it to each row's click listener.
     */
    public final Function1<String, Unit> onItemClick;

    public RecentSearchAdapter(Function1<? super String, Unit> onItemClick) {
        this.onItemClick = (Function1<String, Unit>) onItemClick;
        this.items = new ArrayList<String>();
    }

    public ArrayList<String> items;

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the title, whatever items holds there.
        ViewType viewType = position == 0 ? ViewType.title : ViewType.item;
        return viewType.code;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The code from getItemViewType is matched here; any code other than the title's gets an
        // item row.
        if (viewType == ViewType.title.code) {
            View view = inflater.inflate(R.layout.search_search_recently_title, parent, false);
            return new RecentTitleViewHolder(view);
        }
        View view = inflater.inflate(R.layout.search_recently_item, parent, false);
        return new RecentItemViewHolder(view, onItemClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only item rows are bound; the title row shows its layout as inflated.
        if (holder instanceof RecentItemViewHolder) {
            RecentItemViewHolder itemViewHolder = (RecentItemViewHolder) holder;
            final String text = items.get(position);
            final View view = itemViewHolder.itemView;
            if (view == null) {
                return;
            }
            TextView nameText = (TextView) view.findViewById(ViewIds.nameText);
            nameText.setText(text);
            // A fresh listener is set on each bind, so a recycled row reports its new text.
            view.setOnClickListener(new RecentItemClickListener(itemViewHolder, text));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
