/*
 * Zero-argument Kotlin callback that opens the dialer with a stored phone number filled in,
 * started from the interview detail activity. ACTION_DIAL only fills in the number and the user
 * still places the call, so this intent needs no call permission.
 */
package app.interview.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;
import android.net.Uri;

import tw.com.ixralor.view.onlineInquiry.chat.interview.InterviewDetailActivity;

/**
 * 撥電話給招募人員
 */
public final class DialPhoneAction extends Lambda<Unit> implements Function0<Unit> {
    public final InterviewDetailActivity activity;
    public final String phone;

    @Override // Function0
    public Unit invoke() {
        handle();
        return Unit.INSTANCE;
    }

    public void handle() {
        // With phone "0212345678" the URI is tel:0212345678. A null phone gives tel:null, because
        // StringBuilder appends the text "null".
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(new StringBuilder("tel:").append(this.phone).toString()));
        this.activity.startActivity(dialIntent);
    }

    public DialPhoneAction(InterviewDetailActivity interviewDetailActivity, String str) {
        // super(0) sets the lambda's arity to zero, which matches Function0.
        super(0);
        this.activity = interviewDetailActivity;
        this.phone = str;
    }
}
