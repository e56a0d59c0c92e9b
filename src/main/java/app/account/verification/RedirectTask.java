package app.account.verification;

import android.content.Intent;

import java.util.TimerTask;

import tw.com.ixralor.view.account.subPage.SuccessActivity;

/**
 * Opens SuccessActivity when its Timer fires. VerificationResultObserver schedules it after a
 * successful verification.
 */
public final class RedirectTask extends TimerTask {

    public final VerificationResultObserver owner;

    public RedirectTask(VerificationResultObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        Intent intent = new Intent(this.owner.activity, SuccessActivity.class);

        this.owner.activity.startActivity(intent);
    }
}
