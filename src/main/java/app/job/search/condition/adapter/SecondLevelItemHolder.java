/*
 * Plain RecyclerView holder for a second-level condition row that only wraps the view;
 * SecondLevelConditionAdapter does all lookups through itemView.
 */
package app.job.search.condition.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SecondLevelItemHolder extends RecyclerView.ViewHolder {
    public SecondLevelItemHolder(View view) {
        super(view);
        // Any null view ends in an exception.
        if (view != null) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "itemView");
        throw null;
    }
}
