package app.notification.mailreply.dialog;

import android.widget.EditText;
import android.widget.TextView;

import java.util.Iterator;

import l2.n;

import app.ids.ViewIds;

import tw.com.ixralor.model.data.responseData.MailReplyContent;
import tw.com.ixralor.model.data.responseData.Sample;
import tw.com.ixralor.view.notification.activity.mailReply.MailReplyActivity;

/**
 * Handles a picker choice. It shows the chosen title and fills the reply box with the content of
 * the sample that has that title.
 */
public final class SampleSelectListener extends l2.r.b.e implements l2.r.a.b<l2.g<? extends String, ? extends Boolean>, n> {
    public final MailReplyActivity activity;
    public final MailReplyContent content;

    @Override
    public Object a(Object obj) {
        l2.g it = (l2.g) obj;
        if (it != null) {
        TextView pickerText = (TextView) this.activity.findCachedView(ViewIds.pickerText);
        l2.r.b.d.a(pickerText, "pickerText");
        pickerText.setText((CharSequence) it.b);
        // Find the sample whose title matches the chosen item
        Iterator<Sample> it2 = this.content.getSamples().iterator();
        Sample next;
        while (true) {
            if (!it2.hasNext()) {
                next = null;
                break;
            }
            next = it2.next();
            if (l2.r.b.d.a((Object) (String) it.b, (Object) next.getTitle())) {
                break;
            }
        }
        // A chosen title with no matching sample throws instead of leaving the reply box
        // unchanged.
        if (next != null) {
            Sample sample = (Sample) next;
            EditText replyContentText = (EditText) this.activity.findCachedView(ViewIds.replyContentText);
            replyContentText.setText(sample.getContent());
            return n.a;
        }
        l2.r.b.d.a();
        throw null;
    } 

        // A null choice throws.
        l2.r.b.d.a("chooseItem");
        throw null;
}

    public SampleSelectListener(MailReplyActivity activity, MailReplyContent content) {
        super(1);
        this.activity = activity;
        this.content = content;
    }
}
