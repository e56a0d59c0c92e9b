/*
 * Holds a second-level row view for SecondLevelAdapter, which finds the text and check icon on
 * itemView itself.
 */
package job.search.condition.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * 第二層RecyclerView使用的ViewHolder
 */
public final class SecondLevelViewHolder extends RecyclerView.ViewHolder {

    /**
     * 第二層RecyclerView item的view
     */
    public SecondLevelViewHolder(@NotNull View view) {
        super(view);
    }




}
