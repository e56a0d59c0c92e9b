package app.job.banner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The ad row of the job list (JobVacancyAdapter tells the row types apart by holder class). */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
