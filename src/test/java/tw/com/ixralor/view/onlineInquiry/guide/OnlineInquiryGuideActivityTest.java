/*
 * Checks the inquiry guide pager. It has three pages, it ignores back, and it closes only through
 * the finish button on the page that is made current.
 */
package tw.com.ixralor.view.onlineInquiry.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ids.ViewIds;

/** The inquiry guide: three pages, back does nothing, and only the last page's button closes it. */
@RunWith(RobolectricTestRunner.class)
public class OnlineInquiryGuideActivityTest {
    @Test
    public void theLastPagesButtonClosesTheGuide() {
        OnlineInquiryGuideActivity guide = Robolectric.buildActivity(OnlineInquiryGuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(ViewIds.guideViewPager);
        assertEquals(3, pager.getAdapter().getCount());

        // Back is pressed directly, and the guide must stay open.
        guide.onBackPressed();
        assertFalse(guide.isFinishing());

        // Index 2 is the third and last page, and false skips the scroll animation. Idling lets
        // the pager lay out that page.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View last = null;
        // The pager holds several pages as children at once, and each page has a finishBtn. The
        // visible one is taken as the last page's button. If none is visible, last stays null and
        // the click below throws a NullPointerException.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(ViewIds.finishBtn);
            if (button.getVisibility() == View.VISIBLE) last = button;
        }
        // performClick returns true only when a click listener ran.
        assertTrue(last.performClick());
        assertTrue(guide.isFinishing());
    }
}
