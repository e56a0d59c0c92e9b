/*
 * Wraps one RecyclerView row view and refuses a null view before the base ViewHolder receives it.
 */
package app.jobdetail.holder;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolderFour extends RecyclerView.ViewHolder {
    public ItemHolderFour(View view) {
        super(requireItemView(view));
    }

    // The null check has to run before the super constructor.
    private static View requireItemView(View view) {
        if (view == null) {
            // With a null view this Kotlin check throws, so the throw null after it is never
            // reached.
            Intrinsics.checkNotNullParameter(view, "itemView");
            throw null;
        }
        return view;
    }
}
