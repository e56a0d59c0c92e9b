/*
 * Binds one chat content item to its row, setting the message text, the time and a read label.
 * Each bind looks up the row views by id. The read label text depends on the ordinal of the
 * content's read status.
 */
package app.chat.holder;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Content;

public final class ContentViewHolder2 extends ContentViewHolder {
  public ContentViewHolder2(View view) {
    super(view);
    // The null check runs only after super(view) has already been called with the same value.
    if (view != null) {
      return;
    }
    Intrinsics.checkNotNullParameter(null, "view");
    throw null;
  }

  /**
   * Both content and companyName must be non-null, and either null throws through the Kotlin
   * null-check helper before any view is touched.
   */
  @Override
  public void bind(Content content, String companyName, int i) {
    if (content == null) {
      Intrinsics.checkNotNullParameter(null, "content");
      throw null;
    } else if (companyName != null) {
      String itemViewName = "itemView";
      View view = this.itemView;
      Intrinsics.checkNotNullExpressionValue(view, itemViewName);
      TextView contentText = (TextView) view.findViewById(ViewIds.contentText);
      Intrinsics.checkNotNullExpressionValue(contentText, "itemView.contentText");
      contentText.setText(content.getString());
      View lastTimeItemView = this.itemView;
      Intrinsics.checkNotNullExpressionValue(lastTimeItemView, itemViewName);
      TextView lastTimeText = (TextView) lastTimeItemView.findViewById(ViewIds.lastTimeText);
      Intrinsics.checkNotNullExpressionValue(lastTimeText, "itemView.lastTimeText");
      lastTimeText.setText(content.getTime());
      // Ordinal 0 clears the read label and ordinal 1 sets the read string. Any other ordinal
      // leaves the label's text unchanged.
      int ordinal = content.getReadStatus().ordinal();
      if (ordinal == 0) {
        View readItemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(readItemView, itemViewName);
        TextView readLabel = (TextView) readItemView.findViewById(ViewIds.readLabel);
        Intrinsics.checkNotNullExpressionValue(readLabel, "itemView.readLabel");
        readLabel.setText("");
      } else if (ordinal == 1) {
        View readItemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(readItemView, itemViewName);
        TextView readLabel = (TextView) readItemView.findViewById(ViewIds.readLabel);
        Intrinsics.checkNotNullExpressionValue(readLabel, "itemView.readLabel");
        View contextItemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(contextItemView, itemViewName);
        // The string resource is resolved through the row's own context.
        readLabel.setText(contextItemView.getContext().getString(R.string.onlineInquiryChatRead));
      }
    } else {
      Intrinsics.checkNotNullParameter(null, "companyName");
      throw null;
    }
  }
}
