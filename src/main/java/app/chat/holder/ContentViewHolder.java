/*
 * Base holder for every chat row type; ChatAdapter calls bind with the item, the shared company
 * name and the row position.
 */
package app.chat.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.ixralor.model.data.responseData.Content;

// base類別
public abstract class ContentViewHolder extends RecyclerView.ViewHolder {
    public ContentViewHolder(View view) {
        super(view);
    }

    public abstract void bind(Content content, String companyName, int position);
}
