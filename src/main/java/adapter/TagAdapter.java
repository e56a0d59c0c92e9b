/*
 * Shows the tags in dataList, one per row. The list is public and final, so callers change its
 * contents and notify the adapter themselves. recommendTagInterface may be set or replaced at any
 * time, because each tap looks it up anew.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.resumeCenter.TextValueData;

/** The tags of RecommendTagCustomView: each shows its text and hands a tap to recommendTagInterface. */
public final class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder> {
    public final ArrayList<TextValueData> dataList = new ArrayList<>();
    public RecommendTagInterface recommendTagInterface;

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        TextValueData item = dataList.get(position);
        holder.tag.setText(item.getText());
        holder.tag.setOnClickListener(view -> {
            // A tap with no interface set does nothing.
            if (recommendTagInterface != null) {
                // Sends the position at tap time together with the text of the item captured when
                // the row was bound.
                recommendTagInterface.clickListener(holder.getBindingAdapterPosition(), item.getText());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /** One tag row. */
    public static final class TagHolder extends RecyclerView.ViewHolder {
        final TextView tag;

        TagHolder(View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.tvRecommendTag);
        }
    }
}
