/*
 * Opens the recommended-jobs screen for job 1 against the shared stub server. It checks three
 * behaviours in order on one activity: the list and tapping a row, sending a star rating, and how
 * the collect button responds to the folder screen's result. Loads are awaited by local loops that
 * sleep 50 ms and idle the main looper up to 100 times, about five seconds, because the data does
 * not arrive during setup.
 */
package tw.com.ixralor.view.recommendJobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.view.collectFolder.CollectFolder;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

/** The recommended-jobs screen loads the jobs recommended after a job, opens the one tapped and sends the stars given. */
@RunWith(RobolectricTestRunner.class)
public class RecommendJobsActivityTest {
    @Test
    public void listsTheRecommendedJobsOpensOneAndTakesARating() throws Exception {
        StubServer.shared();
        RecommendJobsActivity activity = Robolectric.buildActivity(RecommendJobsActivity.class, new Intent().putExtra("jobId", "1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvRecommendJobs);
        // The loop stops as soon as the adapter has items, or after 100 rounds. A timeout then
        // surfaces as a failure of the child-count assertion below.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Rows exist only after layout. The extra idle lets any work posted during layout run.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        // Job 1 is in category J01, as jobs 6 and 8 of the seed are.
        assertEquals(2, list.getChildCount());
        assertEquals("資深 Android 工程師", ((TextView) list.getChildAt(1).findViewById(R.id.textJobName)).getText().toString());
        // Row 1 is the second recommended job. Clicking it starts the detail screen with that
        // job's id, "8".
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("8", started.getStringExtra(JobDetailActivity.JOB_VACANCY_ID));

        RatingBar bar = activity.findViewById(R.id.ratingBar);
        // The listener is called directly with fromUser set to true, as a user's choice of four
        // stars would call it.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 4f, true);
        // The loop polls until the bar is disabled, which is the state the screen puts it in after
        // the rating is taken. The value of 4 must stay on the bar.
        for (int i = 0; i < 100 && bar.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(bar.isEnabled());
        assertEquals(4f, bar.getRating(), 0f);

        // Backing out of the folder screen keeps the collect button; a collect there (101) hides it.
        View collect = activity.findViewById(R.id.btnCollect);
        // In the first round the folder screen cancels, and the button must still be visible for
        // the second round's check. In the second round it returns 101, after which the button
        // must be gone.
        for (int result : new int[]{Activity.RESULT_CANCELED, 101}) {
            assertEquals(View.VISIBLE, collect.getVisibility());
            collect.performClick();
            Intent folder = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(CollectFolder.class.getName(), folder.getComponent().getClassName());
            // Both results are delivered with a null data intent.
            shadowOf(activity).receiveResult(folder, result, null);
        }
        assertEquals(View.GONE, collect.getVisibility());
    }
}
