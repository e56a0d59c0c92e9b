/*
 * A ScrollView that decides per gesture whether to take over a touch drag. It records where the
 * finger went down. On each later move it compares horizontal and vertical travel from that point.
 * When horizontal travel is larger, it declines to intercept, so horizontal drags reach child
 * views while vertical drags still scroll.
 */
package tw.com.ixralor.view.upAndDownScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public final class UpAndDownScrollView extends ScrollView {

    /**
     * Coordinates of the most recent ACTION_DOWN, relative to this view. They stay 0 before any
     * touch, and the public setters can overwrite them in the middle of a gesture.
     */
    public float mDownPosX;
    public float mDownPosY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownPosX = x;
                mDownPosY = y;
                break;
            case MotionEvent.ACTION_MOVE:

                // Example: down at (100, 200), move to (160, 220) gives deltaX 60 and deltaY 20,
                // so interception is refused; equal deltas do not take this branch and fall
                // through to super.
                final float deltaX = Math.abs(x - mDownPosX);
                final float deltaY = Math.abs(y - mDownPosY);
                // 水平位移大於垂直位移時不攔截事件，交給子 View 處理
                if (deltaX > deltaY) {
                    return false;
                }
        }

        // ACTION_DOWN, vertical-dominant moves and every other action value reach ScrollView's own
        // decision, which must see the down event to track a later vertical scroll.
        return super.onInterceptTouchEvent(ev);
    }

    public UpAndDownScrollView(Context context) {
        super(context);
    }

    public UpAndDownScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpAndDownScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UpAndDownScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final float getMDownPosX() {
        return mDownPosX;
    }

    public final float getMDownPosY() {
        return mDownPosY;
    }

    public final void setMDownPosX(float value) {
        mDownPosX = value;
    }

    public final void setMDownPosY(float value) {
        mDownPosY = value;
    }
}
