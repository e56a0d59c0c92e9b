/*
 * A ConstraintLayout that the user can drag around the screen or tap to open the first featured
 * ad. onTouchEvent records the down point and moves the view by the finger's offset on each move
 * step, within the static screenWidth and screenHeight. On release, a gesture that never moved 2
 * pixels counts as a tap. The tap reads the ad from the static jobFragments' view model, tracks
 * the click and opens the ad's URL, so jobFragments must be set before the first tap.
 */
package tw.com.ixralor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.job.banner.JobFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.ADContent;
import tw.com.ixralor.view.WebView.WebViewActivity;

public final class MovableButton extends ConstraintLayout {
    /**
     * Shared by every instance and used only as move bounds; left at 0, no move step passes the
     * bounds check.
     */
    public static float screenHeight;
    public static float screenWidth;
    /**
     * Shared source of the ad data, context and activity used on a tap.
     */
    public static JobFragment jobFragments;
    public float downX;
    public float downY;
    /**
     * These hold the offset of the latest move from the down point and are reset to 0 on release.
     * Together with movedInGesture they tell a tap apart from a drag.
     */
    public int deltaX;
    public int deltaY;
    /**
     * Only the three-argument constructor sets this from ViewConfiguration; the other constructors
     * leave it 0, so any non-zero offset starts a drag.
     */
    public int touchSlop;
    /**
     * Set when any move step of the current gesture reaches the tap limit.
     */
    private boolean movedInGesture;

    public final int getXTmp() {
        return deltaX;
    }

    public final int getYTmp() {
        return deltaY;
    }

    public final void setXTmp(int deltaX) {
        this.deltaX = deltaX;
    }

    public final void setYTmp(int deltaY) {
        this.deltaY = deltaY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = 0;
        if (event != null) {
            action = event.getAction();
        }
        boolean handled = true;
        if (event != null) {
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    this.downX = event.getX();
                    this.downY = event.getY();
                    movedInGesture = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // The offset is in view coordinates and the view moves by it, so the finger
                    // stays over the same spot: down at x=10, finger 30 px right gives getX()=40
                    // and moveX=30, the view shifts 30, and the next event at rest reads 10 again.
                    int moveX = (int) (event.getX() - downX);
                    int moveY = (int) (event.getY() - downY);
                    deltaX = moveX;
                    deltaY = moveY;
                    // The 2 px tap limit is separate from touchSlop; once crossed, the gesture
                    // cannot count as a tap even if the finger returns.
                    if (Math.abs(moveX) >= 2 || Math.abs(moveY) >= 2) {
                        movedInGesture = true;
                    }
                    if (Math.abs(moveX) > touchSlop || Math.abs(moveY) > touchSlop) {
                        // A step that would leave (0, screenWidth - width) is skipped, not
                        // clamped: screen width 1080, view width 200, x=870 and moveX=20 give 890,
                        // not below 880, so X stays put.
                        if (getX() >= 0 && (this.getX() + moveX > 0) && (this.getX() + moveX < screenWidth
                                - this.getWidth()))
                            this.setX(this.getX() + moveX);

                        if (getY() >= 0 && (this.getY() + moveY > 0) && (this.getY() + moveY < screenHeight
                                - this.getHeight()))
                            this.setY(this.getY() + moveY);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Barely moved: treat it as a tap and open the ad
                    if (!movedInGesture && Math.abs(deltaX) < 2 && Math.abs(deltaY) < 2) {
                        // An unset jobFragments throws here instead of ignoring the tap.
                        JobFragment fragment = jobFragments;
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("jobFragments");
                            throw null;
                        }

                        // No ad value, a null or empty list, or a null first entry ends the tap
                        // with nothing opened; only the first ad is used.
                        AD response = fragment.getJobViewModel().featuredAd.getValue();
                        if (response != null) {
                            ArrayList<ADContent> ads = response.getAds();
                            if (ads != null && !ads.isEmpty()) {
                                ADContent ad = ads.get(0);
                                if (ad != null) {
                                    fragment.getJobViewModel().trackAdClick(ad.getAId());
                                    Intent intent = new Intent();
                                    // Target 1 opens the URL in WebViewActivity with a slide-in
                                    // animation, provided the fragment has a context; any other
                                    // target hands the parsed URL to whatever handles ACTION_VIEW.
                                    if (ad.getTarget() == 1) {
                                        Context context = fragment.getContext();
                                        if (context != null) {
                                            intent.setClass(context, WebViewActivity.class);
                                            intent.putExtra("URL", ad.getUrl());
                                            intent.putExtra("value", "17");
                                            fragment.startActivity(intent);
                                            Activity activity = fragment.getActivity();
                                            if (activity == null) {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }

                                            activity.overridePendingTransition(R.anim.right_in, R.anim.no_change);
                                        }
                                    } else {
                                        intent.setAction(Intent.ACTION_VIEW);
                                        Uri contentUrl = Uri.parse(ad.getUrl());
                                        intent.setData(contentUrl);
                                        fragment.startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                    // Cleared on every release so the next gesture's tap check never sees this
                    // gesture's offset.
                    deltaX = 0;
                    this.deltaY = 0;
                    break;
                }
            }
        } else {
            // Only a null event reaches the superclass; every non-null event is consumed by
            // returning true.
            handled = super.onTouchEvent(event);
        }
        return handled;
    }

    public MovableButton(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (attr == null) {
            Intrinsics.checkNotNullParameter(attr, "attr");
            throw null;
        }
        // Only this constructor marks the view clickable and reads the touch slop.
        this.setClickable(true);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public MovableButton(Context context, AttributeSet attr) {
        super(context, attr);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (attr == null) {
            Intrinsics.checkNotNullParameter(attr, "attr");
            throw null;
        }
    }

    public MovableButton(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }
}
