/*
 * Kotlin one-argument function object run when an item is chosen in the sample pick dialog. It
 * writes the chosen title into pickerText. It then scans the MailReplyContent's samples for the
 * first one whose title equals that title and puts that sample's content into replyContentText,
 * replacing what was there.
 */
package app.notification.mailreply.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.EditText;
import android.widget.TextView;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ids.ViewIds;

import tw.com.ixralor.model.data.responseData.MailReplyContent;
import tw.com.ixralor.model.data.responseData.Sample;
import tw.com.ixralor.view.notification.activity.mailReply.MailReplyActivity;

public final class SampleSelectListener extends Lambda<Unit> implements Function1<Pair<? extends String, ? extends Boolean>, Unit> {
    public final MailReplyActivity activity;
    public final MailReplyContent content;

    @Override
    public Unit invoke(Pair<? extends String, ? extends Boolean> obj) {
        Pair it = obj;
        if (it != null) {
        TextView pickerText = (TextView) this.activity.findCachedView(ViewIds.pickerText);
        Intrinsics.checkNotNullExpressionValue(pickerText, "pickerText");
        pickerText.setText((CharSequence) it.getFirst());
        // Find the sample whose title matches the chosen item
        Iterator<Sample> it2 = this.content.getSamples().iterator();
        Sample next;
        while (true) {
            if (!it2.hasNext()) {
                next = null;
                break;
            }
            next = it2.next();
            // Intrinsics.areEqual compares with equals and handles nulls, so a null item title
            // matches only a null sample title. With duplicate titles the first match wins.
            if (Intrinsics.areEqual((String) it.getFirst(), next.getTitle())) {
                break;
            }
        }
        if (next != null) {
            Sample sample = (Sample) next;
            EditText replyContentText = (EditText) this.activity.findCachedView(ViewIds.replyContentText);
            replyContentText.setText(sample.getContent());
            return Unit.INSTANCE;
        }
        // A title with no matching sample throws a NullPointerException, after pickerText has
        // already been updated.
        Intrinsics.throwNpe();
        throw null;
    } 

        // A null chosen item throws here before any view changes.
        Intrinsics.checkNotNullParameter(obj, "chooseItem");
        throw null;
}

    public SampleSelectListener(MailReplyActivity activity, MailReplyContent content) {
        super(1);
        this.activity = activity;
        this.content = content;
    }
}
