/*
 * Binds a system message card. The SystemContent title and body go into the title and thank texts,
 * and the message time goes into the card date text.
 */
package app.chat.holder;

import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.model.data.responseData.Content;
import tw.com.ixralor.model.data.responseData.SystemContent;

public final class SystemContentViewHolder extends ContentViewHolder {
    @Override
    public void bind(Content content, String companyName, int position) {
        // Both arguments must be non-null even though companyName is not used here; a null fails
        // with an exception before any view is touched.
        if (content == null) {
            Intrinsics.checkNotNullParameter(null, "content");
            throw null;
        } else if (companyName == null) {
            Intrinsics.checkNotNullParameter(null, "companyName");
            throw null;
        } else {
            View itemView = this.itemView;
            // Title and body come from the nested SystemContent, while the time comes from the
            // outer Content.
            SystemContent systemContent = content.getSystemContent();
            TextView systemTitleText = (TextView) itemView.findViewById(ViewIds.systemTitleText);
            Intrinsics.checkNotNullExpressionValue(systemTitleText, "systemTitleText");
            systemTitleText.setText(systemContent.getTitle());
            TextView thankText = (TextView) itemView.findViewById(ViewIds.thankText);
            Intrinsics.checkNotNullExpressionValue(thankText, "thankText");
            thankText.setText(systemContent.getContent());
            TextView systemCardDateText = (TextView) itemView.findViewById(ViewIds.systemCardDateText);
            Intrinsics.checkNotNullExpressionValue(systemCardDateText, "systemCardDateText");
            systemCardDateText.setText(content.getTime());
        }
    }

    /**
     * The null check comes after super(view), so a null view reaches the superclass constructor
     * first.
     */
    public SystemContentViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }
}
