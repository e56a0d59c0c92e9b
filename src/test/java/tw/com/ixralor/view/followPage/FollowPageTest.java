package tw.com.ixralor.view.followPage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Part J: the follow page plays its animation once, remembers it was shown and closes. */
@RunWith(RobolectricTestRunner.class)
public class FollowPageTest {
    @Test
    public void playsOnceThenCloses() throws Exception {
        // As on a device, the page's window is shown (Robolectric's windows are not, unless asked),
        // so that its animation plays.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        try {
            FollowPage page = Robolectric.buildActivity(FollowPage.class).setup().get();
            for (int i = 0; i < 100 && !page.isFinishing(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(page.isFinishing());
            assertTrue(page.getSharedPreferences("client", Context.MODE_PRIVATE).getBoolean("show_b", false));
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible");
        }
    }
}
