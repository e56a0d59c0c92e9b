/*
 * Inserts an invited interview, opens InterviewRejectActivity with its id, writes a reply and taps
 * send. The screen closes once the server answers, and the test checks the status and reason on
 * the map that insert returned. A second test shows that the close icon leaves the screen. Both
 * tests wait until the screen has a dialog before touching anything.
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

/** Declining an interview on its reject screen: the reply goes to the stub server, which keeps the new status, and the screen closes; its close icon leaves it. */
@RunWith(RobolectricTestRunner.class)
public class InterviewRejectActivityTest {

    @Test
    public void aWrittenReplyDeclinesTheInterview() throws Exception {
        InquiryMember.signIn();
        Map<String, Object> invitation = new HashMap<>();
        invitation.put("m_id", "1001");
        invitation.put("job_id", "2");
        invitation.put("status", "invited");
        // The reassignment keeps the map that insert returned, which carries the assigned id and
        // the values checked at the end.
        invitation = StubServer.shared().store.insert("interviews", invitation);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterviewRejectActivity.class)
                .putExtra("INTERVIEW_ID", String.valueOf(invitation.get("id")));

        // try-with-resources closes the controller, so the activity is torn down before the store
        // is checked.
        try (ActivityController<InterviewRejectActivity> controller = Robolectric.buildActivity(InterviewRejectActivity.class, intent).setup()) {
            InterviewRejectActivity screen = controller.get();
            // The test waits until getDialog() is not null before typing; tapping earlier would
            // run before the screen is ready.
            InquiryMember.await(() -> screen.getDialog() != null);
            ((EditText) screen.findViewById(ViewIds.replyContentText)).setText("臨時有事，無法前往");
            touch(screen.findViewById(ViewIds.sendBtn));
            InquiryMember.await(screen::isFinishing);

            assertTrue(screen.isFinishing());
        }
        // Declining stores status "3", which differs from the "4" that a cancellation stores, and
        // keeps the reply as the reason.
        assertEquals("3", invitation.get("status"));
        assertEquals("臨時有事，無法前往", invitation.get("reason"));
    }

    @Test
    public void theCloseIconLeavesTheScreen() throws Exception {
        InquiryMember.signIn();
        // Interview 1 already exists in the stub data, so this test needs no inserted row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterviewRejectActivity.class).putExtra("INTERVIEW_ID", "1");
        try (ActivityController<InterviewRejectActivity> controller = Robolectric.buildActivity(InterviewRejectActivity.class, intent).setup()) {
            InterviewRejectActivity screen = controller.get();
            InquiryMember.await(() -> screen.getDialog() != null);
            // The close icon finishes the screen at once, with no await.
            touch(screen.findViewById(ViewIds.cancelIcon));
            assertTrue(screen.isFinishing());
        }
    }
}
