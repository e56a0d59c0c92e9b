package app.interview.ui;

import android.content.Intent;
import android.net.Uri;

import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewDetailActivity;

/**
 * 撥電話給招募人員
 */
public final class DialPhoneAction extends l2.r.b.e implements l2.r.a.a<l2.n> {
    /**
     * Opens the dialer for the given phone number.
     */
    public final InterviewDetailActivity activity;
    public final String phone;

    @Override // l2.r.a.a
    public l2.n a() {
        invoke();
        return l2.n.a;
    }

    public void invoke() {
        // ACTION_DIAL only fills in the number in the dialer and places no call, so no call
        // permission is needed. The phone text is appended as-is, e.g. "0212345678" gives
        // "tel:0212345678".
        Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse(i2.a.a.a.a.a("tel:").append(this.phone).toString()));
        this.activity.startActivity(dialIntent);
    }

    public DialPhoneAction(InterviewDetailActivity interviewDetailActivity, String str) {
        super(0);
        this.activity = interviewDetailActivity;
        this.phone = str;
    }
}
