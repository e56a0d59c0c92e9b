/*
 * Inserts an interview into the stub server's store, opens InterviewCancellationActivity with that
 * interview's id, types a reason and taps send. The screen closes once the server answers. The
 * test then reads the map that insert returned and expects the new status and the reason on it.
 */
package tw.com.ixralor.view.onlineInquiry.chat.interview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.content.Intent;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ids.ViewIds;
import app.inquiry.InquiryMember;
import stubserver.StubServer;

/** Cancelling an accepted interview with a written reason: the stub server keeps the cancellation and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class InterviewCancellationActivityTest {

    @Test
    public void aWrittenReasonCancelsTheInterview() throws Exception {
        InquiryMember.signIn();
        Map<String, Object> interview = new HashMap<>();
        interview.put("m_id", "1001");
        interview.put("job_id", "2");
        interview.put("status", "2");
        // The reassignment keeps the map that insert returned. That map carries the id the store
        // assigned, and the final assertions read the status and reason from it.
        interview = StubServer.shared().store.insert("interviews", interview);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterviewCancellationActivity.class)
                .putExtra("INTERVIEW_ID", String.valueOf(interview.get("id")));

        // try-with-resources closes the controller, so the activity is torn down before the store
        // is checked.
        try (ActivityController<InterviewCancellationActivity> controller = Robolectric.buildActivity(InterviewCancellationActivity.class, intent).setup()) {
            InterviewCancellationActivity screen = controller.get();
            ((EditText) screen.findViewById(ViewIds.replyContentText)).setText("已錄取其他工作");
            touch(screen.findViewById(ViewIds.sendBtn));
            // The send is asynchronous, so the test waits until the screen finishes itself.
            InquiryMember.await(screen::isFinishing);

            assertTrue(screen.isFinishing());
        }
        // "4" is the status after cancelling, the same value the detail test expects from its
        // cancel button.
        assertEquals("4", interview.get("status"));
        assertEquals("已錄取其他工作", interview.get("reason"));
    }
}
