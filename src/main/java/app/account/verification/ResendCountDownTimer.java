/*
 * Drives the resend countdown on the verification-code screen. Each tick writes the remaining
 * whole seconds into the countdown label. At the end the label is hidden and the resend text is
 * enabled and recoloured. The total time and the tick interval come from the constructor
 * arguments.
 */
package app.account.verification;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.identityVerification.EnterVerificationNumberActivity;

import app.ids.ViewIds;

public final class ResendCountDownTimer extends CountDownTimer {
    public final EnterVerificationNumberActivity activity;

    public ResendCountDownTimer(EnterVerificationNumberActivity activity, long millisInFuture, long
            countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        TextView countDownText = (TextView) this.activity.findViewById(ViewIds.textCountDown);

        Intrinsics.checkExpressionValueIsNotNull(countDownText, "textCountDown");

        countDownText.setVisibility(View.GONE);
        TextView textCountDown = (TextView) this.activity.findViewById(ViewIds
                .textResendVerificationNumber);
        Intrinsics.checkExpressionValueIsNotNull(textCountDown, "textResendVerificationNumber");
        // The resend text becomes enabled only here, after the countdown has finished, so it stays
        // disabled for the whole countdown.
        textCountDown.setEnabled(true);
        ((TextView) this.activity.findViewById(ViewIds.textResendVerificationNumber)).setTextColor(this.activity.getResources().getColor(R.color.water_blue));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView textCountDown = (TextView) this.activity.findViewById(ViewIds.textCountDown);

        Intrinsics.checkExpressionValueIsNotNull(textCountDown, "textCountDown");

        // Integer division drops the fraction, so 59500 ms left shows "(59s)" and 999 ms shows
        // "(0s)".
        String format = String.format("(%ds)", Arrays.copyOf(new Object[]{Long.valueOf
                (millisUntilFinished / 1000)}, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");

        textCountDown.setText(format);
    }
}
