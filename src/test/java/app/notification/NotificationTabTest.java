/*
 * Builds the main activity with the demo member signed in, taps the notifications button, and
 * inspects the tab's view pager and the list found by ViewIds.allRecyclerView. The fragment is
 * read through its holder singleton, so the tap must come first. The list fills asynchronously, so
 * its rows are polled before the final check.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ids.ViewIds;

import stubserver.StubServer;

import tw.com.ixralor.R;
import tw.com.ixralor.view.main.MainActivity;
import tw.com.ixralor.view.notification.fragment.NotificationFragment;

/** The main screen's notifications tab: its three pages, the first listing the member's notices. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void selectingTheTabListsTheMembersNotices() throws Exception {
        SignedInMember.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.notification).callOnClick();

        NotificationFragment tab = NotificationFragment.Holder.INSTANCE.getInstance();
        ViewPager pager = tab.requireView().findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        SignedInMember.await(() -> noticeRows(tab) > 2);
        assertTrue(noticeRows(tab) > 2);
    }

    /**
     * Returns 0 while the list view or its adapter is not there yet, so polling before the page
     * attaches gives a count instead of throwing.
     */
    private static int noticeRows(NotificationFragment tab) {
        RecyclerView all = tab.requireView().findViewById(ViewIds.allRecyclerView);
        return all == null || all.getAdapter() == null ? 0 : all.getAdapter().getItemCount();
    }
}
