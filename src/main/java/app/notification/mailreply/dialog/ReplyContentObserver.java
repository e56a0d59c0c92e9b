/*
 * Observes MailReplyContent for MailReplyActivity and builds the reply sample picker from it. Each
 * sample title becomes a (title, selected) pair, and the pairs go to DialogHelper.getPickDialog
 * with a header title and a SampleSelectListener. The dialog is stored in the activity's
 * pickDialog field, and the pick layout then gets a PickerClickListener that shows it.
 */
package app.notification.mailreply.dialog;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.ConstraintLayout;


import java.util.ArrayList;

import app.ids.ViewIds;
import app.ui.permission.DialogHelper;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.MailReplyContent;
import tw.com.ixralor.model.data.responseData.Sample;
import tw.com.ixralor.view.notification.activity.mailReply.MailReplyActivity;

public final class ReplyContentObserver implements Observer {
    public final MailReplyActivity activity;

    @Override
    public void onChanged(Object mailReplyContent) {
        MailReplyContent mailReplyContent2 = (MailReplyContent) mailReplyContent;
        MailReplyActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(mailReplyContent2, "mailReplyContent");
        String title = activity.getString(R.string.notificationMailReplyChooseReplyType);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.notif\u2026MailReplyChooseReplyType)");
        Iterable samples = mailReplyContent2.getSamples();
        // The initial capacity is the sample count when samples is a Collection, otherwise 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(samples, 10));
        // Only the first sample starts out selected
        int index = 0;
        for (Object item : samples) {
            Sample sample = (Sample) item;
            // For samples A, B and C the list is (A,true), (B,false), (C,false). An empty sample
            // list yields an empty list.
            arrayList.add(index != 0 ? new Pair(sample.getTitle(), Boolean.valueOf(false)) : new Pair(sample.getTitle(), Boolean.valueOf(true)));
            index++;
        }
        AlertDialog pickDialog = DialogHelper.getPickDialog(activity, title, CollectionsKt.toList((Iterable) arrayList), new SampleSelectListener(activity, mailReplyContent2));
        // The dialog is stored before the click listener is attached, so PickerClickListener finds
        // it set. A null dialog is rejected and throws instead.
        if (pickDialog != null) {
            activity.pickDialog = pickDialog;
            ((ConstraintLayout) this.activity.findCachedView(ViewIds.pickLayout)).setOnClickListener(new PickerClickListener(this));
            return;
        }
        Intrinsics.checkNotNullParameter(pickDialog, "<set-?>");
        throw null;
    }

    public ReplyContentObserver(MailReplyActivity activity) {
        this.activity = activity;
    }
}
