/*
 * Closes the apply-for-job screen once an animation finishes. The end callback logs an analytics
 * event, finishes the activity and turns off the exit transition. The other three callbacks do
 * nothing.
 */
package app.applyjob.ui;

import app.util.Utils;
import android.animation.Animator;

import tw.com.ixralor.view.applyToJob.ApplyForJobActivity;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final ApplyForJobActivity activity;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
    }

    public AnimationEndListener(ApplyForJobActivity activity2) {
        this.activity = activity2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        Utils.trackUserEvent(this.activity.getAnalytics(), "apply_job_sucess", "screen", "application");
        this.activity.finish();
        // Both animation resources are 0, so no exit transition runs. The call comes right after
        // finish() so that it applies to this closing.
        this.activity.overridePendingTransition(0, 0);
    }
}
