/*
 * Makes a layout draggable like a floating button and reports a tap when a touch ends with almost
 * no movement. A gesture flows down, move, up through onTouchEvent: down stores the touch point,
 * each move shifts the view by its offset from that point inside the static bounds, and up decides
 * whether it was a tap. The bounds and listener are static, so all instances share them.
 */
package tw.com.ixralor.utils.moveableButton;

import callback.ValueChangeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.ixralor.view.job.JobActivity;

import listener.TapListener;

public final class MovableButton extends ConstraintLayout {
    /**
     * Both bounds must be set before dragging; at the default 0, maxWidth - getWidth() is negative
     * and no move passes the range check.
     */
    public static float maxHeight;
    public static float maxWidth;
    public static TapListener tapListener;
    public float touchDownX;
    public float touchDownY;
    public int lastDx;
    public int lastDy;
    /** Set when any move of the current gesture reaches the tap limit. */
    private boolean movedInGesture;

    public MovableButton(JobActivity jobActivity) {
        super(jobActivity);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Integer action = motionEvent == null ? null : Integer.valueOf(motionEvent.getAction());
        if (motionEvent == null || action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
            if (action == null || action.intValue() != MotionEvent.ACTION_MOVE) {
                if (action != null && action.intValue() == MotionEvent.ACTION_UP) {
                    // A release after almost no movement counts as a tap
                    if (!this.movedInGesture && Math.abs(this.lastDx) < 2 && Math.abs(this.lastDy) < 2) {
                        TapListener listener = tapListener;
                        if (listener != null) {
                            ((ValueChangeListener) listener).onTap();
                        }
                    }
                    // Clearing these on release means a later gesture that ends without moving is
                    // judged from 0, not from this gesture's last offset.
                    this.lastDx = 0;
                    this.lastDy = 0;
                }
            } else {
                // Measured from the touch-down point; the int cast truncates toward zero, so a 1.9
                // px drift counts as 1.
                int dx = (int) (motionEvent.getX() - this.touchDownX);
                int dy = (int) (motionEvent.getY() - this.touchDownY);
                this.lastDx = dx;
                this.lastDy = dy;
                if (Math.abs(dx) >= 2 || Math.abs(dy) >= 2) {
                    this.movedInGesture = true;
                }
                if (Math.abs(dx) > 0 || Math.abs(dy) > 0) {
                    // Move only while the button stays inside the allowed area
                    if (getX() >= 0.0f && getX() + dx > 0.0f && getX() + dx < maxWidth - getWidth()) {
                        // Example: x 100, dx 30, maxWidth 1080, width 200 gives 130, inside (0,
                        // 880), so the view moves; a step outside the range is dropped, not
                        // clamped.
                        setX(getX() + dx);
                    }
                    if (getY() >= 0.0f && getY() + dy > 0.0f && getY() + dy < maxHeight - getHeight()) {
                        setY(getY() + dy);
                    }
                }
            }
        } else {
            this.touchDownX = motionEvent.getX();
            this.touchDownY = motionEvent.getY();
            this.movedInGesture = false;
        }
        // Every non-null event is consumed, so this view keeps receiving the whole gesture.
        return motionEvent != null || super.onTouchEvent(motionEvent);
    }

    public MovableButton(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
