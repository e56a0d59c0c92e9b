/*
 * Holds a KeyboardVisibilityDetector and, on each global layout pass, reads that detector's layout
 * listener into a local.
 */
package app.ui.keyboard;

import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver.OnGlobalLayoutListener layout = this.detector.layoutListener;
    }

    public LayoutListener(KeyboardVisibilityDetector detector) {
        this.detector = detector;
    }

    public final KeyboardVisibilityDetector detector;
}
