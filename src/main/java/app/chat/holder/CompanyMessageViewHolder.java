/*
 * Fills a company message row with the first character of the company name, the message text and
 * its time, then logs the text.
 */
package app.chat.holder;

import timber.log.Timber;
import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;

import tw.com.ixralor.model.data.responseData.Content;

public final class CompanyMessageViewHolder extends ContentViewHolder {
    public CompanyMessageViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(Content content, String companyName, int position) {
        // An empty name leaves the name view as it was, so a recycled row keeps the letter from
        // its previous bind.
        if (!companyName.isEmpty())
            ((TextView) itemView.findViewById(ViewIds.companyNameClip)).setText(String.valueOf(companyName.charAt(0)));
        ((TextView) itemView.findViewById(ViewIds.contentText)).setText(content.getString());
        ((TextView) itemView.findViewById(ViewIds.lastTimeText)).setText(content.getTime());
        Timber.d("message " + content.getString(), new Object[0]);
    }
}
