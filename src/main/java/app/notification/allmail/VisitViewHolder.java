/*
 * Plain holder for a visit row; the adapter looks up its views by id.
 */
package app.notification.allmail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VisitViewHolder extends RecyclerView.ViewHolder {

    public VisitViewHolder(View view) {
        super(view);
    }
}
