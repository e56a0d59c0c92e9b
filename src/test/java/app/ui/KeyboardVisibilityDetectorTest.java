/*
 * Attaches the detector to a test activity's window with a listener that counts shown and hidden
 * calls. It then shrinks and restores the content view by hand and fires global-layout events.
 * Halving the height stands for an opened keyboard and is dispatched twice, to check that it is
 * reported only once; restoring the full height is reported as one hide.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import app.ui.keyboard.KeyboardVisibilityDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixralor.view.aTest.Atest;

@RunWith(RobolectricTestRunner.class)
public class KeyboardVisibilityDetectorTest {

    @Test
    public void reportsEachChangeOfTheContentHeightOnce() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        int[] shown = {0};
        int[] hidden = {0};
        KeyboardVisibilityDetector detector = new KeyboardVisibilityDetector(activity.getWindow());
        detector.setListener(new KeyboardVisibilityDetector.KeyboardListener() {
            @Override
            public boolean onKeyboardShown() {
                shown[0]++;
                return false;
            }

            @Override
            public void onKeyboardHidden() {
                hidden[0]++;
            }
        });
        // The looper has to run first so that the content view has a laid-out height to halve.
        shadowOf(Looper.getMainLooper()).idle();
        int full = content.getHeight();

        content.layout(0, 0, content.getWidth(), full / 2);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, shown[0]);

        content.layout(0, 0, content.getWidth(), full);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, hidden[0]);
    }
}
