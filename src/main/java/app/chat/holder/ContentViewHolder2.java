package app.chat.holder;

import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Content;

/**
 * Row holder that shows one message's text, time and read label.
 */
public final class ContentViewHolder2 extends ContentViewHolder {
  public ContentViewHolder2(View view) {
    super(view);
    // super(view) has already run, so a null view reaches the parent constructor before this
    // check.
    if (view != null) {
      return;
    }
    l2.r.b.d.a("view");
    throw null;
  }

  /**
   * companyName must be non-null even though only content is displayed.
   */
  @Override
  public void bind(Content content, String companyName, int i) {
    if (content == null) {
      l2.r.b.d.a("content");
      throw null;
    } else if (companyName != null) {
      String itemViewName = "itemView";
      View view = this.itemView;
      l2.r.b.d.a(view, itemViewName);
      TextView contentText = (TextView) view.findViewById(ViewIds.contentText);
      l2.r.b.d.a(contentText, "itemView.contentText");
      contentText.setText(content.getString());
      View lastTimeItemView = this.itemView;
      l2.r.b.d.a(lastTimeItemView, itemViewName);
      TextView lastTimeText = (TextView) lastTimeItemView.findViewById(ViewIds.lastTimeText);
      l2.r.b.d.a(lastTimeText, "itemView.lastTimeText");
      lastTimeText.setText(content.getTime());
      // Ordinal 0 clears the label, and ordinal 1 shows the "read" string. Any other ordinal
      // leaves the label as it was, which on a recycled row is the previous message's text.
      int ordinal = content.getReadStatus().ordinal();
      if (ordinal == 0) {
        View readItemView = this.itemView;
        l2.r.b.d.a(readItemView, itemViewName);
        TextView readLabel = (TextView) readItemView.findViewById(ViewIds.readLabel);
        l2.r.b.d.a(readLabel, "itemView.readLabel");
        readLabel.setText("");
      } else if (ordinal == 1) {
        View readItemView = this.itemView;
        l2.r.b.d.a(readItemView, itemViewName);
        TextView readLabel = (TextView) readItemView.findViewById(ViewIds.readLabel);
        l2.r.b.d.a(readLabel, "itemView.readLabel");
        View contextItemView = this.itemView;
        l2.r.b.d.a(contextItemView, itemViewName);
        readLabel.setText(contextItemView.getContext().getString(R.string.onlineInquiryChatRead));
      }
    } else {
      l2.r.b.d.a("companyName");
      throw null;
    }
  }
}
