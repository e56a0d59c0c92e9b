/*
 * Plain RecyclerView holder for an ad row that only wraps the given view, with no fields or
 * binding of its own.
 */
package app.ad.holder;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdItemHolderC extends RecyclerView.ViewHolder {
    public AdItemHolderC(View view) {
        super(view);
        // Any null view ends in an exception.
        if (view != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "itemView");
        throw null;
    }
}
