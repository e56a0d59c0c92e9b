/*
 * Drives the match jobs screen for subscription id "1" as a signed-in member. It waits for the
 * title and the adapter to fill, then lays the list out so its first row exists. It taps that row
 * to check the job detail intent, and taps the row's star twice to flip the collected state and
 * restore it.
 */
package tw.com.ixralor.view.account.subPage.matchJobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ids.ViewIds;
import app.inquiry.InquiryMember;
import app.version2.CheckVersionManager;
import tw.com.ixralor.R;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

/** A signed-in member opens one match subscription, sees its title and its jobs, opens a job and stars it and back. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsActivityTest {
    @Test
    public void showsTheMatchJobsOpensOneAndStarsIt() throws Exception {
        InquiryMember.signIn();

        Intent intent = new Intent().putExtra("matchJobsListId", "1");
        // setup() takes the activity through create, start and resume, so loading begins here; the
        // title is filled later, which is why the test waits on its text length instead of reading
        // it at once.
        MatchJobsActivity activity = Robolectric.buildActivity(MatchJobsActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.textMatchJobsTitle);
        InquiryMember.await(() -> title.getText().length() > 0);
        assertEquals("台北 Android", title.getText().toString());
        assertTrue(activity.matchJobsAdapter.getItemCount() > 0);

        XRecyclerView list = activity.findViewById(R.id.recyclerViewMatchJobs);
        // Laying the list out at a fixed 1080 by 1920 size makes the layout manager place rows, so
        // findViewByPosition(0) below has a view to return instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(0);
        // The id comes from the adapter's first job, the same position as the row, so the opened
        // detail screen and the collection checks must match it.
        int jobId = activity.matchJobsAdapter.jobList.get(0).getId();
        // The rows take safe clicks, which drop a tap within the first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.findViewById(ViewIds.consLayoutJobVacanciesItem).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), next.getComponent().getClassName());
        // The job id travels as a string extra, so the int is compared through String.valueOf.
        assertEquals(String.valueOf(jobId), next.getStringExtra("jobVacancyId"));

        // The star collects the job, and a second tap uncollects it.
        CheckVersionManager collected = CheckVersionManager.Holder.instance;
        // Recording the state first lets the test pass whether or not an earlier test already
        // starred this job, and the second tap puts it back for later tests.
        boolean before = collected.isCollected(jobId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.findViewById(ViewIds.imageBtnAddToCollection).performClick();
        // The change is waited on rather than assumed, since the collect call may complete after
        // the click returns.
        InquiryMember.await(() -> collected.isCollected(jobId) != before);
        assertEquals(!before, collected.isCollected(jobId));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.findViewById(ViewIds.imageBtnAddToCollection).performClick();
        InquiryMember.await(() -> collected.isCollected(jobId) == before);
        assertEquals(before, collected.isCollected(jobId));
    }
}
