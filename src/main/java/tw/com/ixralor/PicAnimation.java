/*
 * Plays a two-part effect on movePic: it flies along an arc toward a target point while a handler
 * loop rescales it. When the loop ends, changePic gets a new drawable chosen by anminType. The
 * constructor starts both right away. The arc runs for runTime (400 ms), and picChange repeats
 * every runTime/10 = 40 ms for 10 steps, so both parts take about the same time. The Handler binds
 * to the constructing thread's looper, so the constructor must run on a thread that has one,
 * normally the main thread.
 */
package tw.com.ixralor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;

import io.codetail.animation.arcanimator.ArcAnimator;
import io.codetail.animation.arcanimator.Side;

public class PicAnimation{
    private AppPublic appPublic;
    private ImageView movePic;
    private ImageView changePic;
    private int runTime = 400;
    private int anminType;
    /**
     * Step counter, counted down from 10 by picChange and reset to 10 after the last step.
     */
    int times = 10;
    Handler hdrAD = new Handler();

    Runnable runnableAD = new transRunnableAD();

    int desWidth, desHight;

    Side mSide;

    PicAnimation(AppPublic appPublic, ImageView movePic, ImageView changePic, int desWidth, int desHight, Side mSide, int anminType) {
        this.appPublic=appPublic;
        this.movePic=movePic;
        this.changePic=changePic;
        this.desHight=desHight;
        this.desWidth=desWidth;
        this.mSide=mSide;
        this.anminType=anminType;

        picMove();

        hdrAD.postDelayed(runnableAD, runTime/10);
    }

    /**
     * The end point is offset from (desWidth, desHight) by screen-relative amounts. On a 1080x1920
     * screen it lands 75 px right and 160 px up. screenWidth/14.4 keeps its fraction, while
     * screenHeight/12 is integer division and truncates. The moving picture is hidden when the arc
     * ends.
     */
    private void picMove(){
        DisplayMetrics dm = new DisplayMetrics();
        appPublic.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        movePic.setVisibility(View.VISIBLE);
        ArcAnimator animator = ArcAnimator.createArcAnimator(movePic, desWidth+(float) (screenWidth/14.4), desHight-(screenHeight/12), 90, mSide)
                .setDuration(runTime);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                movePic.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    class transRunnableAD implements Runnable {
        public transRunnableAD() {}

        @Override
        public void run() {
            picChange();
        }
    }

    /**
     * Scales the view's current drawing cache by times * 0.15: 1.5 on the first step, then 1.35,
     * down to 0.15 on the tenth. The result replaces movePic's image.
     */
    private void picChange() {
        Log.d("shawn300", "每0.1秒跑一次"+ times);
        movePic.buildDrawingCache();
        Bitmap bitmap = movePic.getDrawingCache();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float size1 = times * 0.15F;
        float size2 = times * 0.15F;
        Matrix matrix = new Matrix();
        matrix.postScale(size1, size2);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height,matrix, true);
        movePic.setImageBitmap(resizeBmp);

        times--;
        // Reschedules itself until times reaches 0. The counter is then reset so the object could
        // run again, and changePic is updated once.
        if(times>0) {
            hdrAD.postDelayed(runnableAD, runTime/10);
        } else {
            times = 10;
            // 1 為收藏動畫
            if(anminType == 1) {
                appPublic.setImage(changePic, R.drawable.jobdetail_collect_og);
            } else {
                appPublic.setImage(changePic, R.drawable.ic_active_ok);
            }
        }
    }
}
