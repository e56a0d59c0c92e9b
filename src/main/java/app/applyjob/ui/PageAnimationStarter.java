/*
 * Runs after the success view has been shown and starts the animation set that ApplyStateObserver
 * stored on the activity. If that property was never set, it throws Kotlin's
 * uninitialized-property exception.
 */
package app.applyjob.ui;

import android.animation.AnimatorSet;

import kotlin.jvm.internal.Intrinsics;

public final class PageAnimationStarter implements Runnable {
    public final ApplyStateObserver owner;

    public PageAnimationStarter(ApplyStateObserver owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnimatorSet animatorSet = this.owner.jobActivity.pageAnimation;
        if (animatorSet != null) {
            animatorSet.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pageAnimation");
            throw null;
        }
    }
}
