/*
 * Runs the job application content screen under Robolectric for a signed-in member. It builds the
 * activity with an application id, waits for the fetched introduction, checks two fields, and then
 * taps the resume label and the close icon.
 */
package tw.com.ixralor.view.onlineInquiry.chat.jobApplicationContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ids.ViewIds;
import app.inquiry.InquiryMember;

/** The job application content screen shows what the member sent with an application, as the stub server keeps it; 查看履歷 opens the resume and the close icon leaves. */
@RunWith(RobolectricTestRunner.class)
public class JobApplicationContentActivityTest {

    @Test
    public void theSentApplicationIsShown() throws Exception {
        // Sign-in happens before the activity is built, because setup() runs its creation and any
        // loading that creation starts.
        InquiryMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobApplicationContentActivity.class)
                .putExtra(JobApplicationContentActivity.JOB_APPLY_ID_KEY, "1");

        // The try-with-resources block releases the controller when the block ends, even when an
        // assertion throws.
        try (ActivityController<JobApplicationContentActivity> controller = Robolectric.buildActivity(JobApplicationContentActivity.class, intent).setup()) {
            JobApplicationContentActivity screen = controller.get();
            TextView introduction = screen.findViewById(ViewIds.introduceSelfText);
            // The text arrives after setup returns, so the test waits for it to be non-empty
            // instead of reading it right away.
            InquiryMember.await(() -> introduction.getText().length() > 0);

            assertEquals("您好，我想應徵。", introduction.getText().toString());
            assertEquals("demo@example.com", ((TextView) screen.findViewById(ViewIds.emailText)).getText().toString());
            // Its resume row's 查看履歷 opens the resume sent.
            touch(screen.findViewById(ViewIds.checkResumeLabel));
            // This checks only that some activity was started, not which one.
            assertNotNull(shadowOf(screen).getNextStartedActivity());
            touch(screen.findViewById(ViewIds.cancelIcon));
            // isFinishing turns true once the activity calls finish(), which is how the test sees
            // the screen close.
            assertTrue(screen.isFinishing());
        }
    }
}
