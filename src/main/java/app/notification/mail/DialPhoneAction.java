/*
 * Kotlin function object that opens the phone dialer for a mail record's contact phone, started
 * from the activity returned by the MailRecordObserver's getActivity().
 */
package app.notification.mail;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tw.com.ixralor.model.data.responseData.MailRecord;

public final class DialPhoneAction extends Lambda<Unit> implements Function0<Unit> {
    public final MailRecordObserver dialog;
    public final MailRecord record;

    @Override
    public Unit invoke() {
        // The uri is "tel:" plus the phone, so 123 gives tel:123 and a null phone appends the text
        // null. ACTION_DIAL fills in the dialer without placing the call.
        StringBuilder builder = new StringBuilder("tel:");
        builder.append(this.record.getContactPhone());
        this.dialog.getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(builder.toString())));
        return Unit.INSTANCE;
    }

    public DialPhoneAction(MailRecordObserver mailRecordObserver, MailRecord mailRecord) {
        super(0);
        this.dialog = mailRecordObserver;
        this.record = mailRecord;
    }
}
