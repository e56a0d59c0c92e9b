package app.garretro.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One row type of the company job list (JobVacancyAdapter tells the types apart by holder class). */
public final class DefaultNewOrUrgentJobHolder extends RecyclerView.ViewHolder {
    public DefaultNewOrUrgentJobHolder(View itemView) {
        super(itemView);
    }
}
