/*
 * RecyclerView adapter for the fast tag row, with one item per string in the list. Each item shows
 * the tag text, and a tap passes that text to the onTagClick function. ChatInfoObserver builds it
 * with the Chat's fast tags and an EnterTextUpdater.
 */
package app.chat.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ids.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.R;

/**
 * 快捷標籤
 */
public final class FastTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list reference passed in is kept as given, so getItemCount follows its current size.
     */
    public final List<String> tags;
    /**
     * Stored with its type narrowed to String. A function that accepts any supertype of String can
     * take a String, so the cast in the constructor holds.
     */
    public final Function1<String, Unit> onTagClick;

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = layoutInflater.inflate(R.layout.online_inquiry_chat_fast_tag_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(\n…      false\n            )");
        return new FastTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }

        // The cast holds because onCreateViewHolder only creates FastTagViewHolder instances.
        RecyclerView.ViewHolder viewHolder = (FastTagViewHolder) holder;
        String tag = this.tags.get(position);
        Function1<String, Unit> onTagClick = this.onTagClick;
        if (tag == null) {
            Intrinsics.checkNotNullParameter(null, "data");
            throw null;
        }
        // A new click listener is set on each bind, so a recycled item reports the tag it now
        // shows rather than an earlier one.
        View itemView = viewHolder.itemView;
        TextView fastTagText = (TextView) itemView.findViewById(ViewIds.fastTagText);
        Intrinsics.checkNotNullExpressionValue(fastTagText, "fastTagText");
        fastTagText.setText(tag);
        ((TextView) itemView.findViewById(ViewIds.fastTagText)).setOnClickListener(new FastTagClickListener(tag, onTagClick));
    }

    @SuppressWarnings("unchecked")
    public FastTagAdapter(List<String> tags, Function1<? super String, Unit> onTagClick) {
        super();
        if (tags == null) {
            Intrinsics.checkNotNullParameter(null, "tags");
            throw null;
        }

        this.tags = tags;
        this.onTagClick = (Function1<String, Unit>) onTagClick;
    }
}
