package app.jobdetail.ui;

import android.content.Intent;
import android.net.Uri;

import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class DialPhoneAction extends l2.r.b.e implements l2.r.a.a<l2.n> {
    public final JobDetailActivity activity;
    public final String phone;

    public DialPhoneAction(JobDetailActivity jobDetailActivity, String str) {
        super(0);
        this.activity = jobDetailActivity;
        this.phone = str;
    }

    @Override
    public l2.n a() {
        // DIAL opens the dialer with the number filled in; the call is not placed automatically.
        this.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(i2.a.a.a.a.a("tel:").append(this.phone).toString())));
        return l2.n.a;
    }
}
