package app.notification.mail;

import android.content.Intent;
import android.net.Uri;

import l2.n;

import tw.com.ixralor.model.data.responseData.MailRecord;

public final class DialPhoneAction extends l2.r.b.e implements l2.r.a.a<n> {
    public final MailRecordObserver dialog;
    public final MailRecord record;

    /**
     * Builds a tel: URI from the record's contact phone and opens the dialer with it. ACTION_DIAL
     * only prefills the number, so the user still places the call.
     */
    @Override
    public Object a() {
        StringBuilder builder = i2.a.a.a.a.a("tel:");
        builder.append(this.record.getContactPhone());
        this.dialog.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(builder.toString())));
        return n.a;
    }

    public DialPhoneAction(MailRecordObserver mailRecordObserver, MailRecord mailRecord) {
        super(0);
        this.dialog = mailRecordObserver;
        this.record = mailRecord;
    }
}
