package tw.com.ixralor.view.account.subPage.matchSubscription;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ids.ViewIds;
import app.inquiry.InquiryMember;
import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;

/** A signed-in member's match subscriptions from the stub server; a row opens its matched jobs. */
@RunWith(RobolectricTestRunner.class)
public class MatchSubscriptionActivityTest {
    @Test
    public void listsTheSubscriptionsAndARowOpensItsJobs() throws Exception {
        InquiryMember.signIn();
        MatchSubscriptionActivity activity = Robolectric.buildActivity(MatchSubscriptionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recyclerViewMatchSubscription);
        InquiryMember.await(() -> activity.findViewById(ViewIds.textMatchName) != null);

        View row = (View) activity.findViewById(ViewIds.textMatchName).getParent();
        while (row.getParent() != list) row = (View) row.getParent();
        assertEquals("台北 Android", ((TextView) row.findViewById(ViewIds.textMatchName)).getText().toString());

        // Rows take safe clicks, which drop a tap within the first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchJobsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("matchJobsListId"));
    }
}
