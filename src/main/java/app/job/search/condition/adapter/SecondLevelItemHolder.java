package app.job.search.condition.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SecondLevelItemHolder extends RecyclerView.ViewHolder {
    public SecondLevelItemHolder(View view) {
        super(view);
        if (view != null) {
            return;
        }
        l2.r.b.d.a("itemView");
        throw null;
    }
}
