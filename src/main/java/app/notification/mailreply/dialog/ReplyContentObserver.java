package app.notification.mailreply.dialog;

import androidx.constraintlayout.widget.ConstraintLayout;

import h2.o.p;

import java.util.ArrayList;

import app.ids.ViewIds;
import app.ui.permission.DialogHelper;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.MailReplyContent;
import tw.com.ixralor.model.data.responseData.Sample;
import tw.com.ixralor.view.notification.activity.mailReply.MailReplyActivity;

/**
 * For each MailReplyContent emission, builds the reply-type picker from its samples and makes the
 * pick layout open it.
 */
public final class ReplyContentObserver<T> implements p {
    public final MailReplyActivity activity;

    @Override
    public void a(Object mailReplyContent) {
        MailReplyContent mailReplyContent2 = (MailReplyContent) mailReplyContent;
        MailReplyActivity activity = this.activity;
        l2.r.b.d.a(mailReplyContent2, "mailReplyContent");
        String title = activity.getString(R.string.notificationMailReplyChooseReplyType);
        l2.r.b.d.a(title, "getString(R.string.notif\u2026MailReplyChooseReplyType)");
        Iterable samples = mailReplyContent2.getSamples();
        ArrayList arrayList = new ArrayList(i2.e.b.n.d.a(samples, 10));
        // Only the first sample starts out selected
        int index = 0;
        for (Object item : samples) {
            Sample sample = (Sample) item;
            // Each entry pairs a sample title with its selected flag. Three samples A, B, C give
            // (A,true), (B,false), (C,false). No samples give an empty picker.
            arrayList.add(index != 0 ? new l2.g(sample.getTitle(), Boolean.valueOf(false)) : new l2.g(sample.getTitle(), Boolean.valueOf(true)));
            index++;
        }
        // Every emission replaces pickDialog and the click listener, so only the latest content
        // drives the picker.
        h2.b.k.g pickDialog = DialogHelper.getPickDialog(activity, title, l2.p.b.a((Iterable) arrayList), new SampleSelectListener(activity, mailReplyContent2));
        if (pickDialog != null) {
            activity.pickDialog = pickDialog;
            ((ConstraintLayout) this.activity.findCachedView(ViewIds.pickLayout)).setOnClickListener(new PickerClickListener(this));
            return;
        }
        // Reached only when getPickDialog returns null, and then it throws.
        l2.r.b.d.a("<set-?>");
        throw null;
    }

    public ReplyContentObserver(MailReplyActivity activity) {
        this.activity = activity;
    }
}
