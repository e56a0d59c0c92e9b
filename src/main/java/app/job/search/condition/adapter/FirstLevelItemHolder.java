package app.job.search.condition.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstLevelItemHolder extends RecyclerView.ViewHolder {

    public FirstLevelItemHolder(View view) {
        super(view);
        if (view != null) {
            return;
        }
        l2.r.b.d.a("itemView");
        throw null;
    }
}
