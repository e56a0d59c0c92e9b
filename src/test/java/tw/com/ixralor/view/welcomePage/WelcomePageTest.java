/*
 * Drives one WelcomePage, set up by Robolectric, through a back key press and then a next-button
 * click, checking after each whether it is finishing.
 */
package tw.com.ixralor.view.welcomePage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The welcome page: back does not leave it; its next button does, and marks it seen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomePageTest {
    @Test
    public void onlyTheNextButtonLeavesAndMarksThePageSeen() {
        WelcomePage page = Robolectric.buildActivity(WelcomePage.class).setup().get();
        // Called directly, so only the activity's own key handling is tested.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(page.isFinishing());

        page.getBinding().btnNext.performClick();
        assertTrue(page.isFinishing());
        // The default true makes this fail unless the click actually stored false in clientInfo.
        assertFalse(page.getSharedPreferences("clientInfo", Context.MODE_PRIVATE).getBoolean("ShowLoginAfterSplash", true));
    }
}
