/*
 * When the success animation ends, this listener sends an in-app broadcast and then replaces the
 * success screen with the main screen. The start, cancel and repeat callbacks are empty.
 */
package app.account.callbacks;

import android.animation.Animator;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import tw.com.ixralor.view.account.subPage.SuccessActivity;
import tw.com.ixralor.view.main.MainActivity;

public final class SuccessAnimatorListener implements Animator.AnimatorListener {
    public final SuccessActivity activity;

    public SuccessAnimatorListener(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

        Intent intent = new Intent();
        // The broadcast goes through LocalBroadcastManager, so only receivers registered with that
        // manager for this exact action string get it. It is sent before the screen changes.
        intent.setAction("reloadJobAndOnlineInquriyAndNotificationAndAccount");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        Intent gotoMainIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(gotoMainIntent);
        activity.finish();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
