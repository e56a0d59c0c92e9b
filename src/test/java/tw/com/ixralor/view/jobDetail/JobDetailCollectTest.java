/*
 * Uses a signed-in member on the job detail screen: first it toggles job 4's star, then it asks
 * about job 3 after marking that job applied. The star test waits for each round trip through the
 * view model's isMatching value and checks the collected state held by the shared
 * CheckVersionManager instance, so the second tap must undo the first. The chat test adds job 3 to
 * that instance's applied ids before the screen opens and waits until the view model reports the
 * applied state. It removes the id again at the end, since the instance is shared.
 */
package tw.com.ixralor.view.jobDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.inquiry.InquiryMember;
import app.version2.CheckVersionManager;
import tw.com.ixralor.R;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.ChatActivity;

/** A signed-in member on the detail screen: the star saves the collection on the server (a second tap takes it back); after applying, asking opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailCollectTest {
    @Test
    public void starCollectsTheJobOnTheServer() throws Exception {
        InquiryMember.signIn();
        Intent intent = new Intent().putExtra(JobDetailActivity.JOB_VACANCY_ID, "4");
        JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        // Waits for the loaded job with no progress showing before the star is clicked.
        InquiryMember.await(() -> activity.getViewModel().jobDetail.getValue() != null && !activity.getViewModel().isProgressVisible.getValue());
        View star = activity.findViewById(R.id.favoriteClick);

        star.performClick();
        // Boolean.TRUE.equals stays false while isMatching is still null, so a missing value never
        // passes the wait.
        InquiryMember.await(() -> Boolean.TRUE.equals(activity.getViewModel().isMatching.getValue()));
        assertTrue(CheckVersionManager.Holder.instance.isCollected(4));

        star.performClick();
        InquiryMember.await(() -> Boolean.FALSE.equals(activity.getViewModel().isMatching.getValue()));
        assertFalse(CheckVersionManager.Holder.instance.isCollected(4));
    }

    @Test
    public void askingAfterApplyingOpensTheChat() throws Exception {
        InquiryMember.signIn();
        // The seed's member has applied for job 3; the app's version check at start lists it.
        CheckVersionManager.Holder.instance.checkVersion.getApplyJobIds().add(3);
        Intent intent = new Intent().putExtra(JobDetailActivity.JOB_VACANCY_ID, "3");
        JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        // The applied state is read when the screen loads; the job and progress checks make sure
        // that load has finished.
        InquiryMember.await(() -> activity.getViewModel().filterData.getValue() == app.job.search.JobListViewModel.JobApplyState.applied
                && activity.getViewModel().jobDetail.getValue() != null && !activity.getViewModel().isProgressVisible.getValue());
        // Runs a second of delayed main-looper work before the ask click.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        activity.findViewById(R.id.askMessage).performClick();
        Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        // The chat gets the job id as a string extra.
        assertEquals("3", started.getStringExtra("jobId"));
        // Integer.valueOf(3) removes the element 3; remove(3) with an int would remove the entry
        // at index 3.
        CheckVersionManager.Holder.instance.checkVersion.getApplyJobIds().remove(Integer.valueOf(3));
    }
}
