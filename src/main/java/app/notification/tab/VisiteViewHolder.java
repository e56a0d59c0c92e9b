/*
 * Plain holder for visit rows; NotificationAdapter finds their views through itemView.
 */
package app.notification.tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VisiteViewHolder extends RecyclerView.ViewHolder {
    public VisiteViewHolder(View itemView) {
        super(itemView);
    }
}
