/*
 * Opens the one-time guide with collect_list as its who extra, taps the guide image, and checks
 * that the tap finishes the activity and writes isShow as "1" into the preferences file named by
 * that extra.
 */
package tw.com.ixralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one-time guide: a tap closes it and marks it shown for the screen that opened it. */
@RunWith(RobolectricTestRunner.class)
public class FollowerFullTest {
    @Test
    public void tapClosesGuideAndMarksItShown() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, follower_full.class).putExtra("who", "collect_list");
        follower_full guide = Robolectric.buildActivity(follower_full.class, intent).setup().get();

        guide.findViewById(R.id.img_follower).performClick();

        assertTrue(guide.isFinishing());
        // The empty default means a missing flag fails the check; the file is looked up under the
        // same name the intent carried.
        assertEquals("1", context.getSharedPreferences("collect_list", Context.MODE_PRIVATE).getString("isShow", ""));
    }
}
