/*
 * Success screen that, one second after creation, plays a one-second animation on the root layout,
 * scaling it from 1.0 to 1.5 while fading alpha from 1 to 0. onCreate builds the animator set,
 * stores it in pageAnimation and attaches a SuccessAnimatorListener before the delayed start, so
 * the listener sees the whole run. The status bar is switched to white during setup.
 */
package tw.com.ixralor.view.account.subPage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.ViewIds;
import app.account.callbacks.SuccessAnimatorListener;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;

public final class SuccessActivity extends CheckAPIActivity {
    /**
     * Assigned in onCreate and read by the delayed runnable, which throws if it is still unset.
     */
    public AnimatorSet pageAnimation;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.account_register_success_activity);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat((ConstraintLayout)this.findCachedView(ViewIds.root), "scaleX", new float[]{1.0F, 1.5F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat((ConstraintLayout)this.findCachedView(ViewIds.root), "scaleY", new float[]{1.0F, 1.5F});
        ObjectAnimator fade = ObjectAnimator.ofFloat((ConstraintLayout)this.findCachedView(ViewIds.root), "alpha", new float[]{1.0F, 0.0F});
        scaleX.setDuration(1000L);
        scaleY.setDuration(1000L);
        fade.setDuration(1000L);
        AnimatorSet animatorSet = new AnimatorSet();
        // play(...).with(...) starts all three animators together. Each lasts 1000 ms, so the set
        // ends about 2000 ms after onCreate.
        animatorSet.play(scaleX).with(scaleY).with(fade);
        this.pageAnimation = animatorSet;
        animatorSet = this.pageAnimation;
        if (animatorSet == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pageAnimation");
            throw null;
        }

        animatorSet.addListener(new SuccessAnimatorListener(this));
        app.util.Utils.changeStatusBarToWhite(this);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                AnimatorSet animation = SuccessActivity.this.pageAnimation;
                if (animation == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pageAnimation");
                    throw null;
                }

                animation.start();
            }
        }, 1000L);
    }

    /**
     * Calls findViewById only on the first request for an id. A null result is cached but read
     * back as a miss, so it is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(id);
        View view = cached;
        if (cached == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
