/*
 * Starts the Index2 screen against the shared stub server and waits for the version check's reply
 * to land in a field. It then taps search and checks which screen opens, and with which
 * back-screen extra.
 */
package tw.com.ixralor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The earlier home screen checks the version with the stub server and opens the job search for a guest. */
@RunWith(RobolectricTestRunner.class)
public class Index2Test {
    @Test
    public void checksTheVersionAndOpensTheSearch() throws Exception {
        // Starts the shared stub server, or reuses it, before the screen sends its first request.
        StubServer.shared();
        Index2 index = Robolectric.buildActivity(Index2.class).setup().get();
        // Up to 200 polls, 50 ms apart (about 10 s), for the reply. Each idle runs any result
        // already posted to the main looper.
        for (int i = 0; i < 200 && index.jsonobj_checkVersion == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(true, index.jsonobj_checkVersion != null);

        index.findViewById(R.id.btn_search).performClick();
        Intent search = shadowOf(index).getNextStartedActivity();
        // Skips the other screens this activity started until the search result screen is found. A
        // null ends the loop, and the assertion after it then fails.
        while (search != null && !SearchResult.class.getName().equals(search.getComponent().getClassName())) {
            search = shadowOf(index).getNextStartedActivity();
        }
        assertEquals(SearchResult.class.getName(), search.getComponent().getClassName());
        // BACK_ACT carries the layout id of the screen to return to, here the home layout.
        assertEquals(R.layout.act_index, search.getIntExtra("BACK_ACT", 0));
    }
}
