package ue;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the form fields, told apart by a case number. Case 2: the apply screen's intro field
 * scrolls its own text, so the page around it does not take the drag.
 */
public final class TouchListener implements View.OnTouchListener {
    private final Object host;
    private final int touchCase;

    public TouchListener(Object host, int touchCase) {
        this.host = host;
        this.touchCase = touchCase;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (touchCase == 2 && view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
        }
        return false;
    }
}
