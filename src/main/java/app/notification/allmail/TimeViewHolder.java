/*
 * Plain holder for a time header row; the adapter finds its text view by id when binding.
 */
package app.notification.allmail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TimeViewHolder extends RecyclerView.ViewHolder {

    public TimeViewHolder(View view) {
        super(view);
    }
}
