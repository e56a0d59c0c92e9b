/*
 * Holds a first-level row view for FirstLevelAdapter, which looks up the row's widgets itself with
 * findViewById on itemView.
 */
package job.search.condition.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * 第一層RecyclerView使用的ViewHolder
 */
public final class FirstLevelViewHolder extends RecyclerView.ViewHolder {

    /**
     * 第一層RecyclerView item的view
     */
    public FirstLevelViewHolder(@NotNull View view) {
        super(view);
    }



}
