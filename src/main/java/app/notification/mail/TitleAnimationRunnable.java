/*
 * Builds an ObjectAnimator that moves mailTitleLayout's translationY from 0 to its measured height
 * and stores it in the activity's mailPhoneTitleAnimation field. It then registers
 * AppBarOffsetListener on the app bar.
 */
package app.notification.mail;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.ids.ViewIds;

import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

public final class TitleAnimationRunnable implements Runnable {
    public final MailContentActivity activity;

    @Override
    public final void run() {
        MailContentActivity activity = this.activity;
        ConstraintLayout constraintLayout = (ConstraintLayout) activity.findCachedView(ViewIds.mailTitleLayout);
        float[] fArr = new float[2];
        fArr[0] = 0.0f;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) this.activity.findCachedView(ViewIds.mailTitleLayout);
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mailTitleLayout");
        // The height is read when run executes. For example, 120 px animates from 0 to 120, but
        // before measurement the height is 0 and the view does not move.
        fArr[1] = (float) constraintLayout2.getMeasuredHeight();
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(constraintLayout, "translationY", fArr);
        Intrinsics.checkNotNullExpressionValue(ofFloat, "ObjectAnimator.ofFloat(\n\u2026t.toFloat()\n            )");
        activity.mailPhoneTitleAnimation = ofFloat;
        ((AppBarLayout) this.activity.findCachedView(ViewIds.appbarLayout)).addOnOffsetChangedListener(new AppBarOffsetListener(this.activity));
    }

    public TitleAnimationRunnable(MailContentActivity mailContentActivity) {
        this.activity = mailContentActivity;
    }
}
