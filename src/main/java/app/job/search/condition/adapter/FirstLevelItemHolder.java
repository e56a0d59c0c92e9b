package app.job.search.condition.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstLevelItemHolder extends RecyclerView.ViewHolder {

    public FirstLevelItemHolder(View view) {
        super(view);
        if (view != null) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "itemView");
        throw null;
    }
}
