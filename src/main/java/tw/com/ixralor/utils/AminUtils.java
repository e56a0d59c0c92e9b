/*
 * Plays view animations: alpha fades, slide animations loaded from animation resources and chosen
 * by a show flag, and a stepped background-dim fade driven from a worker thread. The dim fade
 * posts its color changes through the Handler field, so an instance has to be created on a thread
 * with a Looper, normally the UI thread, for those updates to run there. Each method starts its
 * animation and returns at once; none waits for it to finish.
 */
package tw.com.ixralor.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import tw.com.ixralor.R;

public class AminUtils {
    /**
     * Handler() binds to the Looper of the thread that builds this object, and every dim step runs
     * on that thread.
     */
    Handler handler = new Handler();
    /**
     * Loop counter of the dim thread; it is a field, so every Fade call on this instance uses the
     * same one.
     */
    int time = 0;

    /**
     * Fades the view from fully opaque to transparent over 500 ms, speeding up toward the end; the
     * listener callbacks are empty, so nothing else changes when it ends.
     */
    public void fadeOutAndHideImage(final View img) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(500);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
            }
        });

        img.startAnimation(fadeOut);
    }

    /**
     * Mirror of the fade-out: alpha goes from 0 to 1 over 500 ms with the same accelerating curve.
     */
    public void fadeInAndShowImage(final View img) {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.setDuration(500);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
            }
        });

        img.startAnimation(fadeIn);
    }

    /**
     * Animates the black background of mDim between alpha 0 and 80 (out of 255) over about half a
     * second: show raises the alpha and !show lowers it.
     */
    public void Fade(final boolean show, final View mDim, final Context mcontext) {

        // The start color is applied right away, before any posted step runs: transparent when
        // showing, alpha 80 when hiding.
        if (show) {
            mDim.setBackgroundColor(Color
                    .argb(0, 0, 0, 0));
        } else {
            mDim.setBackgroundColor(Color
                    .argb(80, 0, 0, 0));
        }

        new Thread() {
            public void run() {
                time = 0;
                // Runs 51 steps (time 0, 10, ..., 500) about 10 ms apart; each step is posted to
                // the handler rather than applied here, because views may only be touched on their
                // own thread.
                for (time = 0; time <= 500; time += 10) {
                    // Copies the counter into a final local so each posted Runnable keeps its own
                    // value while the field keeps changing.
                    final int step = time;
                    handler.post(new Runnable() {
                        public void run() {
                            int times = step;
                            int alpha;

                            if (show) {
                                // Maps the step to alpha on a straight line, e.g. step 250 gives
                                // 250 * 80 / 500 = 40, and step 500 gives 80.
                                alpha = times * 80 / 500;
                            } else {
                                // Reverse ramp: step 0 gives 80 and step 500 gives 0.
                                alpha = 80 - times * 80 / 500;
                            }

                            mDim.setBackgroundColor(Color.argb(alpha, 0, 0,
                                    0));
                        }
                    });
                    try {
                        Thread.sleep(10);
                    } catch (Exception e) {
                        // An interrupted sleep ends the loop early, leaving the dim at whatever
                        // alpha the last posted step set.
                        break;
                    }
                }
            }
        }.start();
    }


    /**
     * Plays slid_down_200 when show is true and slid_up_200 otherwise; the view's visibility is
     * not changed here.
     */
    public void SlideDown200(boolean show, View v, Context mcontext) {

        if (show) {

            Animation slideDown = AnimationUtils.loadAnimation(mcontext,
                    R.anim.slid_down_200);
            v.startAnimation(slideDown);
        } else {
            Animation slideUp = AnimationUtils.loadAnimation(mcontext,
                    R.anim.slid_up_200);
            v.startAnimation(slideUp);
        }
    }

    public void SlideDown(boolean show, View v, Context mcontext) {

        if (show) {

            Animation slideDown = AnimationUtils.loadAnimation(mcontext,
                    R.anim.slid_down);
            v.startAnimation(slideDown);
        } else {
            Animation slideUp = AnimationUtils.loadAnimation(mcontext,
                    R.anim.slid_up);
            v.startAnimation(slideUp);
        }
    }

    /**
     * Same show/hide pattern as SlideDown, but with the _bottom animation resources.
     */
    public void SlideUp(boolean show, View v, Context mcontext) {

        if (show) {

            Animation slideDown = AnimationUtils.loadAnimation(mcontext,
                    R.anim.slid_down_bottom);
            v.startAnimation(slideDown);
        } else {
            Animation slideUp = AnimationUtils.loadAnimation(mcontext,
                    R.anim.slid_up_bottom);
            v.startAnimation(slideUp);
        }
    }

    /**
     * show plays slid_left; otherwise slid_right plays.
     */
    public void SlideLeft(boolean show, View v, Context mcontext) {

        if (show) {

            Animation slideLeft = AnimationUtils.loadAnimation(mcontext,
                    R.anim.slid_left);
            v.startAnimation(slideLeft);
        } else {
            Animation slideRight = AnimationUtils.loadAnimation(mcontext,
                    R.anim.slid_right);
            v.startAnimation(slideRight);
        }
    }

}
