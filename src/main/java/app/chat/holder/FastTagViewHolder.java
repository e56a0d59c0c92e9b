/*
 * Plain view holder for a fast tag item; FastTagAdapter finds the tag text view on its itemView
 * when binding.
 */
package app.chat.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FastTagViewHolder extends RecyclerView.ViewHolder {
    public FastTagViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }
}
