/*
 * Plain holder for a mail row; the adapter looks up its views by id.
 */
package app.notification.allmail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MailViewHolder
        extends RecyclerView.ViewHolder {

    public MailViewHolder(View view) {
        super(view);
    }
}
