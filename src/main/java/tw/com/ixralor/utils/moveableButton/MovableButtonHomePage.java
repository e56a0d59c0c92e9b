/*
 * Gives a layout the same drag-and-tap touch handling as the other movable button, with its own
 * static bounds and tap listener. Down saves the touch point and clears the moved flag, each move
 * shifts the view by its offset from that point when the new position stays inside the bounds, and
 * up fires the shared listener only if no move reached 2 px.
 */
package tw.com.ixralor.utils.moveableButton;

import callback.ValueChangeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import listener.TapListener;

public final class MovableButtonHomePage extends ConstraintLayout {
    /**
     * Static, so every home-page button shares these limits; they stay 0 until set, which blocks
     * every move.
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

    public MovableButtonHomePage(Context context, AttributeSet attrs) {
        super(context, attrs);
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
                    this.lastDx = 0;
                    this.lastDy = 0;
                }
            } else {
                int dx = (int) (motionEvent.getX() - this.touchDownX);
                int dy = (int) (motionEvent.getY() - this.touchDownY);
                this.lastDx = dx;
                this.lastDy = dy;
                // Once any move reaches 2 px the gesture can no longer count as a tap, even if the
                // finger returns to the start.
                if (Math.abs(dx) >= 2 || Math.abs(dy) >= 2) {
                    this.movedInGesture = true;
                }
                if (Math.abs(dx) > 0 || Math.abs(dy) > 0) {
                    // Move only while the button stays inside the allowed area
                    if (getX() >= 0.0f && getX() + dx > 0.0f && getX() + dx < maxWidth - getWidth()) {
                        setX(getX() + dx);
                    }
                    // The vertical check mirrors the horizontal one: a view already at a negative
                    // y is never moved again by this code.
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
        // Returning true for each real event keeps the move and up events coming to this view.
        return motionEvent != null || super.onTouchEvent(motionEvent);
    }
}
