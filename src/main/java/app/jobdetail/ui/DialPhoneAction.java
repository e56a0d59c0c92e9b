/*
 * Opens the phone dialer with the stored number filled in by sending ACTION_DIAL with a tel: URI;
 * the user still has to place the call.
 */
package app.jobdetail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.net.Uri;

import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class DialPhoneAction extends Lambda<Unit> implements Function0<Unit> {
    public final JobDetailActivity activity;
    public final String phone;

    public DialPhoneAction(JobDetailActivity jobDetailActivity, String str) {
        super(0);
        this.activity = jobDetailActivity;
        this.phone = str;
    }

    @Override
    public Unit invoke() {
        // The number is appended without encoding, so a phone of 02-1234 becomes tel:02-1234 and a
        // null phone gives tel:null.
        this.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(new StringBuilder("tel:").append(this.phone).toString())));
        return Unit.INSTANCE;
    }
}
