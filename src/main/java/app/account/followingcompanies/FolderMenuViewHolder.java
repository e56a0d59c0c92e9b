/*
 * Plain holder for folder menu rows that keeps no child references, so FolderMenuAdapter finds
 * each child by id while binding. It rejects a null view.
 */
package app.account.followingcompanies;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FolderMenuViewHolder extends RecyclerView.ViewHolder {
    public FolderMenuViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            throw null;
        }
    }
}
