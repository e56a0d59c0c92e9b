/*
 * Checks that SafeClickListener drops a repeat click inside its interval and passes the first one
 * after it. Timing comes from Robolectric's shadow system clock rather than real time.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.ui.click.SafeClickListener;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class SafeClickListenerTest {

    @Test
    public void clicksWithinTheIntervalAreDropped() {
        AtomicInteger clicks = new AtomicInteger();
        View button = new View(RuntimeEnvironment.getApplication());
        // Mask bit 1 is the Kotlin default: the interval becomes 1000 ms whatever is passed.
        button.setOnClickListener(new SafeClickListener(0, view -> {
            clicks.incrementAndGet();
            return Unit.INSTANCE;
        }, 1));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));

        button.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(800));
        button.performClick();
        // The second click is 800 ms after the first, under 1000 ms, so it is dropped.
        assertEquals(1, clicks.get());

        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        // The clock is now 800 + 200 = 1000 ms after the accepted click. This click counts, so the
        // dropped click did not restart the interval.
        button.performClick();
        assertEquals(2, clicks.get());
    }
}
