/*
 * Turns each verification state into screen changes. Idle shows the loading dialog. Finished logs
 * sign-up and login analytics, shows a turquoise success message and redirects after one second.
 * Error shows the state's message in the error colour. The redirect runs RedirectTask on a
 * one-shot Timer, passing this observer so the task can reach the activity.
 */
package app.account.verification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.identityVerification.EnterVerificationNumberActivity;

import app.util.IntentFactory;
import app.ids.ViewIds;
import app.login.rx.PhoneVerificationViewModel.VerifyState;

public final class VerificationResultObserver<T> implements Observer<VerifyState> {
    public final EnterVerificationNumberActivity activity;

    public VerificationResultObserver(EnterVerificationNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(VerifyState verifyState) {
        // A null state fails every instanceof test, so it enters this branch, matches neither case
        // below and changes nothing. The same holds for any other state type.
        if (!(verifyState instanceof VerifyState.IdleState)) {
            if (verifyState instanceof VerifyState.FinishedState) {
                this.activity.getLoadingDialog().cancel();
                this.activity.hideKeyboard();
                Bundle bundle = new Bundle();
                // The registration source's ordinal picks the method label: 0 normal, 1 google, 2
                // facebook and 3 Apple. Any other ordinal leaves the bundle empty, and both events
                // are still logged.
                switch (((VerifyState.FinishedState) verifyState).registSource.ordinal()) {
                    case 0:
                        bundle.putString("method", "normal");
                        break;
                    case 1:
                        bundle.putString("method", "google");
                        break;
                    case 2:
                        bundle.putString("method", "facebook");
                        break;
                    case 3:
                        bundle.putString("method", "Apple");
                        break;
                }
                this.activity.getAnalytics().logEvent("sign_up", bundle);
                this.activity.getAnalytics().logEvent("login", bundle);
                TextView CodeStatusText = (TextView) this.activity
                        .findViewById(ViewIds.CodeStatusText);

                Intrinsics.checkExpressionValueIsNotNull(CodeStatusText, "CodeStatusText");

                // Fixed success text. It is made visible, and the code fields and the text are
                // tinted turquoise before the redirect is scheduled.
                CodeStatusText.setText("\u9a57\u8b49\u6210\u529f\uff01\u767b\u5165\u4e2d\u8acb\u7a0d\u5019");

                CodeStatusText = (TextView) this.activity
                        .findViewById(ViewIds.CodeStatusText);

                Intrinsics.checkExpressionValueIsNotNull(CodeStatusText, "CodeStatusText");

                CodeStatusText.setVisibility(View.VISIBLE);
                this.activity.tintEditFields(R.color.turquoise);
                ((TextView) this.activity.findViewById(ViewIds.CodeStatusText))
                        .setTextColor(ContextCompat.getColor(this.activity, R.color.turquoise));
                // The task runs once after 1000 ms on the timer's own thread. Cancelling in
                // finally ends that thread even if the redirect throws.
                final Timer timer = new Timer();
                final RedirectTask redirectTask = new RedirectTask(this);
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            redirectTask.run();
                        } finally {
                            timer.cancel();
                        }
                    }
                }, 1000);
                return;
            } else if (verifyState instanceof VerifyState.ErrorState) {
                Object[] objArr = new Object[0];
                StringBuilder builder = IntentFactory
                        .newStringBuilder("error message ");
                builder.append(((VerifyState.ErrorState) verifyState).message);
                // Logged at debug level through Timber, with the state's message appended to a
                // fixed prefix.
                timber.log.Timber.d(builder.toString(), objArr);
                this.activity.tintEditFields(R.color
                        .colorFormatNotCorrect);
                ((TextView) this.activity.findViewById(ViewIds.CodeStatusText))
                        .setTextColor(ContextCompat.getColor(this.activity, R.color.colorFormatNotCorrect));
                TextView CodeStatusText = (TextView) this.activity
                        .findViewById(ViewIds.CodeStatusText);

                Intrinsics.checkExpressionValueIsNotNull(CodeStatusText, "CodeStatusText");

                // String.valueOf shows a null message as the text "null".
                CodeStatusText.setText(String
                        .valueOf(((VerifyState.ErrorState) verifyState).message));

                CodeStatusText = (TextView) this.activity
                        .findViewById(ViewIds.CodeStatusText);

                Intrinsics.checkExpressionValueIsNotNull(CodeStatusText, "CodeStatusText");

                CodeStatusText.setVisibility(View.VISIBLE);
                this.activity.getLoadingDialog().cancel();
            }
        } else {
            this.activity.getLoadingDialog().show();
        }
    }
}
