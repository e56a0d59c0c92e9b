/*
 * Runs only once the fragment has a context. It creates the fragment's MovableButton and writes
 * the area it may move in to static fields on MovableButton. Because those fields are static, the
 * bounds and the fragment reference are shared by every MovableButton. They are overwritten each
 * time this runs.
 */
package app.job.banner;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import tw.com.ixralor.utils.MovableButton;

/**
 * Creates the movableButton and hands it the bounds of the layout
 */
public final class JobFilterLayoutRunnable implements Runnable {
    public final JobFragment fragment;
    public JobFilterLayoutRunnable(final JobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final Context context = fragment.getContext();
        if (context != null) {
            // Nothing is created when the fragment is detached and getContext returns null.
            fragment.moveIconButton = new MovableButton(context);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) fragment.findViewCached(ViewIds.layoutSize);
            // The measured heights only mean something after layout, so the runnable must execute
            // after the views are laid out.
            final int screenHeight = constraintLayout2.getHeight() - JobFragment.getConsLayoutAd(fragment).getHeight() - 70;
            ConstraintLayout constraintLayout1 = (ConstraintLayout) fragment.findViewCached(ViewIds.layoutSize);
            // For example, with a layout height of 1200 and an ad height of 100, the first step
            // gives 1200 - 100 - 70 = 1030. The second step takes off 1200 / 12 = 100 by integer
            // division, leaving 930.
            int adjustedHeight =  screenHeight - constraintLayout1.getHeight() / 12;
            ConstraintLayout constraintLayout = (ConstraintLayout) fragment.findViewCached(ViewIds.layoutSize);
            int width =  constraintLayout.getWidth();
            MovableButton.screenHeight = adjustedHeight;
            MovableButton.screenWidth = width;
            MovableButton.jobFragments = fragment;
        }
    }
}
