package app.jobapplication.guide;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.R;

/**
 * A touch listener that shows the selected background of a button while the finger is down and restores the normal
 * one once the finger moves up.
 * @property button [Button] the button to change on motion
 */
public final class GuideButtonTouchListener implements View.OnTouchListener {

    public final Button button;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullExpressionValue(event, "event");
        int action = event.getAction();

        // Other actions, including cancel, leave the background unchanged.
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                this.button.setBackgroundResource(R.drawable.online_inquiry_guide_rectangle_stroke_selected);
                break;
            case MotionEvent.ACTION_UP:
                this.button.setBackgroundResource(R.drawable.online_inquiry_guide_rectangle_stroke);
        }

        // Not consuming the event lets the button's click listener still fire.
        return false;
    }

    public GuideButtonTouchListener(Button button) {
        super();
        this.button = button;
    }
}
