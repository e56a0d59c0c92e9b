/*
 * Binds a plain text message by writing content.getString() into the msgText view.
 */
package app.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.model.data.responseData.Content;

/**
 * 一般訊息
 */
public final class TextContentViewHolder extends ContentViewHolder {
    @Override
    public void bind(Content content, String companyName, int position) {
        // Both content and companyName must be non-null, though only content is used.
        if (content == null) {
            Intrinsics.checkNotNullParameter(null, "content");
            throw null;
        } else if (companyName == null) {
            Intrinsics.checkNotNullParameter(null, "companyName");
            throw null;
        } else {
            // The view is cast to AppCompatTextView, so msgText in the item layout must be that
            // type or a subclass of it.
            TextView msgText = (AppCompatTextView) this.itemView.findViewById(ViewIds.msgText);
            Intrinsics.checkNotNullExpressionValue(msgText, "msgText");
            msgText.setText(content.getString());
        }
    }

    public TextContentViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }
}
