/*
 * Plain RecyclerView holder for an ad row; it keeps no fields of its own.
 */
package app.inquiry.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(View view) {
        super(view);
    }
}
