/*
 * Checks a signed-in member's match subscription list in two cases that share the stub server's
 * tables. The first waits for a row with a name, climbs to the list's own child and clicks it,
 * expecting the match jobs screen with id "1". The second empties the matches table for its run
 * and restores it in finally. It then expects the empty-state message, a button laid out below it,
 * and that the button opens the resume centre.
 */
package tw.com.ixralor.view.account.subPage.matchSubscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ids.ViewIds;
import app.inquiry.InquiryMember;
import stubserver.StubServer;
import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity;

/** A signed-in member's match subscriptions from the stub server; a row opens its matched jobs; without any the screen says so. */
@RunWith(RobolectricTestRunner.class)
public class MatchSubscriptionActivityTest {
    @Test
    public void listsTheSubscriptionsAndARowOpensItsJobs() throws Exception {
        InquiryMember.signIn();
        MatchSubscriptionActivity activity = Robolectric.buildActivity(MatchSubscriptionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recyclerViewMatchSubscription);
        // Rows arrive after the list loads, so the test waits until a match name view exists
        // before touching any row.
        InquiryMember.await(() -> activity.findViewById(ViewIds.textMatchName) != null);

        View row = (View) activity.findViewById(ViewIds.textMatchName).getParent();
        while (row.getParent() != list) row = (View) row.getParent();
        assertEquals("台北 Android", ((TextView) row.findViewById(ViewIds.textMatchName)).getText().toString());

        // Rows take safe clicks, which drop a tap within the first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchJobsActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the subscription id as a string; "1" is the same id
        // MatchJobsActivityTest starts its screen with.
        assertEquals("1", next.getStringExtra("matchJobsListId"));
    }

    @Test
    public void withoutSubscriptionsTheScreenSaysSoAndOpensTheResumeCentre() throws Exception {
        InquiryMember.signIn();
        List<Map<String, Object>> matches = StubServer.shared().store.table("matches");
        // A copy is taken before clearing because the list is the shared table itself, and clear()
        // empties it for every reader of the stub server.
        List<Map<String, Object>> kept = new ArrayList<>(matches);
        matches.clear();
        try {
            MatchSubscriptionActivity activity = Robolectric.buildActivity(MatchSubscriptionActivity.class).setup().get();
            TextView message = activity.findViewById(ViewIds.textDescription);
            InquiryMember.await(message::isShown);
            assertEquals("尚無配對訂閱", message.getText().toString());
            Button go = activity.findViewById(ViewIds.btnNoData);
            // Comparing the button's top with the message's bottom checks the button is placed
            // under the message, not over it.
            assertTrue(go.getTop() >= message.getBottom());
            assertEquals("前往履歷中心", go.getText().toString());
            touch(go);
            assertEquals(WebResumeCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Putting the rows back in finally keeps the table full for later tests even when an
            // assertion above fails.
            matches.addAll(kept);
        }
    }
}
