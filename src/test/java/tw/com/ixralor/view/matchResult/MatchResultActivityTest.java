/*
 * Runs MatchResultActivity under Robolectric against the stub server that InquiryMember.signIn
 * prepares, building each screen from the intent that result() makes. The result loads
 * asynchronously, so each test polls with InquiryMember.await until a view shows loaded data
 * before it asserts anything. One test swaps in an empty account to act as a guest, then signs in
 * again and posts LoginSuccessEvent to see the result load. Other tests walk the back-press order
 * and check that an intent without extras closes the screen.
 */
package tw.com.ixralor.view.matchResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowToast;

import app.datasource.AccountLocalDataSource;
import app.inquiry.InquiryMember;
import event.LoginSuccessEvent;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.account.AccountData;

/** A match result (one subscription's jobs of one date), opened with the extras a match notification carries. */
@RunWith(RobolectricTestRunner.class)
public class MatchResultActivityTest {
    /**
     * Only matchId varies between tests. The matchResultId and matchDate extras are fixed, and the
     * date comes back in the header text checked below.
     */
    private static Intent result(String matchId) {
        return new Intent().putExtra("matchId", matchId).putExtra("matchResultId", "1").putExtra("matchDate", "2024-05-17");
    }

    @Test
    public void showsTheMatchResultOfItsDate() throws Exception {
        InquiryMember.signIn();
        MatchResultActivity activity = Robolectric.buildActivity(MatchResultActivity.class, result("1")).setup().get();
        // Setup returns before the result arrives, so the test waits for a non-empty title;
        // asserting straight away would race the load.
        InquiryMember.await(() -> activity.binding.resultHeader.binding.tvTitle.getText().length() > 0);

        assertEquals("台北 Android", activity.binding.resultHeader.binding.tvTitle.getText().toString());
        // The right-hand header text starts with the matchDate extra from result(), so changing
        // that extra changes this expectation.
        assertEquals("2024-05-17 (1)", activity.binding.resultHeader.binding.tvRight.getText().toString());
        assertEquals(2, activity.getMatchAdapter().getItemCount());
        // Of the subscription's three jobs, the one found on that date.
        assertEquals(1, activity.getDetailAdapter().getJobs().size());
        // Id 6 is the only job the stub data lists for the subscription on the given date.
        assertEquals(6, activity.getDetailAdapter().getJobs().get(0).getId());
        // Its row reads the job's salary under the company, as the other job lists do.
        RecyclerView rows = activity.binding.detailRecyclerView;
        // A RecyclerView creates no child rows until it is measured and laid out. Exact 1080 by
        // 1920 specs give it room, so getChildAt(0) below is not null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("月薪 60,000~90,000元", ((TextView) rows.getChildAt(0).findViewById(R.id.textJobDes)).getText().toString());
    }

    @Test
    public void aGuestIsAskedToSignInAndSigningInLoadsTheResult() throws Exception {
        // signIn runs first to set up the stub server. Saving an empty AccountData afterwards
        // makes the screen see a guest while the server still answers.
        InquiryMember.signIn(); // the stub server first
        AccountLocalDataSource.Holder.DEFAULT.saveAccount(new AccountData()).blockingGet(); // a guest
        MatchResultActivity activity = Robolectric.buildActivity(MatchResultActivity.class, result("1")).setup().get();
        // The toast appears after an asynchronous check, so the test waits for any toast before
        // reading its text.
        InquiryMember.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("請先登入會員", ShadowToast.getTextOfLatestToast());

        // Signing in again restores the member account before the event, so the reload it triggers
        // finds a signed-in member.
        InquiryMember.signIn();
        // Posting on the default EventBus stands in for a real login; the await below shows that
        // the screen loads its jobs in response.
        EventBus.getDefault().post(new LoginSuccessEvent()); // as a login does
        InquiryMember.await(() -> activity.getDetailAdapter().getJobs().size() > 0);
        assertEquals(6, activity.getDetailAdapter().getJobs().get(0).getId());
    }

    @Test
    public void backClosesTheConditionsPopupBeforeLeaving() throws Exception {
        InquiryMember.signIn();
        MatchResultActivity activity = Robolectric.buildActivity(MatchResultActivity.class, result("1")).setup().get();
        // firstButton becomes visible only once the result has loaded, so tapping it earlier would
        // open nothing.
        InquiryMember.await(() -> activity.binding.firstButton.getVisibility() == View.VISIBLE);

        activity.binding.firstButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.popupLayout.getVisibility());
        // The first back press only hides the conditions popup and keeps the activity open.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.binding.popupLayout.getVisibility());
        assertFalse(activity.isFinishing());
        // With the popup already gone, the second back press finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWithoutAMatchId() {
        // An intent with no extras at all: the screen finishes during setup, so isFinishing is
        // true without any waiting.
        MatchResultActivity activity = Robolectric.buildActivity(MatchResultActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }
}
