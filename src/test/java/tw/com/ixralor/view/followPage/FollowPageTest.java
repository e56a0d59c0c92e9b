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
import org.robolectric.annotation.GraphicsMode;

/**
 * The follow page plays its animation once, remembers it was shown and closes. Native
 * graphics (as the app host) show the page's window, as a device does, so the animation plays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowPageTest {
    @Test
    public void playsOnceThenCloses() throws Exception {
        FollowPage page = Robolectric.buildActivity(FollowPage.class).setup().get();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(page.isFinishing());
        assertTrue(page.getSharedPreferences("client", Context.MODE_PRIVATE).getBoolean("show_b", false));
    }
}
