/*
 * A timer task that either finishes the verification activity with RESULT_OK or starts the success
 * screen, depending on the activity's "from" extra.
 */
package app.account.verification;

import android.app.Activity;
import android.content.Intent;

import java.util.TimerTask;

import tw.com.ixralor.view.account.subPage.SuccessActivity;

public final class RedirectTask extends TimerTask {

    public final VerificationResultObserver owner;

    public RedirectTask(VerificationResultObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // A phone verified from the resume (SendVerificationActivity's "from") goes back to it.
        if ("resume_contact_info".equals(this.owner.activity.getIntent().getStringExtra("from"))) {
            this.owner.activity.runOnUiThread(() -> {
                this.owner.activity.setResult(Activity.RESULT_OK);
                this.owner.activity.finish();
            });
            return;
        }

        Intent intent = new Intent(this.owner.activity, SuccessActivity.class);

        this.owner.activity.startActivity(intent);
    }
}
