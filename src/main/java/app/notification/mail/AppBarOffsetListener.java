/*
 * Shows or hides the mail title layout as the app bar scrolls, using the animator that
 * TitleAnimationRunnable stores on MailContentActivity. On each offset change it logs the absolute
 * total scroll range and the absolute offset, then compares them. When they match, the bar is
 * fully collapsed: the layout is made visible and the animator starts, with 0 ms if the layout was
 * already visible and 400 ms otherwise. Any other offset cancels the animator and sets the layout
 * to GONE.
 */
package app.notification.mail;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import android.animation.ObjectAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.ids.ViewIds;

import tw.com.ixralor.view.notification.activity.mailContent.MailContentActivity;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final MailContentActivity activity;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        long duration;
        ObjectAnimator mailPhoneTitleAnimation;
        String str = "compare ";
        if (appBarLayout != null) {
            // Both values are taken as absolute floats because the offset runs from 0 down to the
            // negative scroll range. For example, a range of 300 and an offset of -300 compare as
            // 300 and 300. A bar with no scroll range at offset 0 also counts as collapsed.
            float abs = (float) Math.abs(appBarLayout.getTotalScrollRange());
            float abs2 = (float) Math.abs(offset);
            StringBuilder message = new StringBuilder(str);
            message.append(abs);
            message.append("  ");
            message.append(abs2);
            Timber.d(message.toString(), new Object[0]);
            // Fully collapsed and title already shown: replay the animation without delay
            if (abs == abs2) {
                ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedView(
                        ViewIds.mailTitleLayout);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "mailTitleLayout");
                if (constraintLayout.getVisibility() == View.VISIBLE) {
                    constraintLayout = (ConstraintLayout) this.activity.findCachedView(
                            ViewIds.mailTitleLayout);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "mailTitleLayout");
                    constraintLayout.setVisibility(View.VISIBLE);
                    mailPhoneTitleAnimation = this.activity.getMailPhoneTitleAnimation();
                    duration = 0;
                    mailPhoneTitleAnimation.setDuration(duration);
                    this.activity.getMailPhoneTitleAnimation().start();
                    return;
                }
            }
            // This is reached with a match only when the layout was not visible, since the visible
            // case returned above, so the animation plays over 400 ms.
            if (abs == abs2) {
                ConstraintLayout constraintLayout2 = (ConstraintLayout) this.activity.findCachedView(
                        ViewIds.mailTitleLayout);
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mailTitleLayout");
                constraintLayout2.setVisibility(View.VISIBLE);
                mailPhoneTitleAnimation = this.activity.getMailPhoneTitleAnimation();
                duration = 400;
                mailPhoneTitleAnimation.setDuration(duration);
                this.activity.getMailPhoneTitleAnimation().start();
            }
            // Any partial offset cancels a running slide before hiding the layout, so
            // a half-finished animation never leaves the title showing.
            if (abs != abs2) {
                this.activity.getMailPhoneTitleAnimation().cancel();
                ConstraintLayout constraintLayout2 = (ConstraintLayout) this.activity.findCachedView(
                        ViewIds.mailTitleLayout);
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mailTitleLayout");
                constraintLayout2.setVisibility(View.GONE);
            }
        }
    }

    public AppBarOffsetListener(MailContentActivity mailContentActivity) {
        this.activity = mailContentActivity;
    }
}
