/*
 * Copies stored interview 1 into new rows with a chosen status and opens InterviewDetailActivity
 * on each through open(). The first test follows one row through accepting, cancelling and
 * leaving: each step reopens the screen and reads the stored status from the map that insert
 * returned. The second test stores a cancelled row with a reason and waits for that reason text
 * before checking its heading.
 */
package tw.com.ixralor.view.onlineInquiry.chat.interview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ids.ViewIds;
import app.inquiry.InquiryMember;

import stubserver.StubServer;
import tw.com.ixralor.R;

/** An interview invitation's detail: accepting it closes the screen, the accepted interview offers its cancelling, and the close icon leaves it; a cancelled one shows its reason under its heading. */
@RunWith(RobolectricTestRunner.class)
public class InterviewDetailActivityTest {

    /**
     * The id goes through String.valueOf because insert returns ids as plain objects. The test
     * waits for the accept button to get text, which marks the detail as loaded.
     */
    private static InterviewDetailActivity open(Object id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterviewDetailActivity.class).putExtra("INTERVIEW_ID", String.valueOf(id));
        InterviewDetailActivity screen = Robolectric.buildActivity(InterviewDetailActivity.class, intent).setup().get();
        Button accept = screen.findViewById(ViewIds.acceptInterviewBtn);
        InquiryMember.await(() -> accept.getText().length() > 0);
        return screen;
    }

    @Test
    public void anInvitationIsAcceptedThenCancelled() throws Exception {
        InquiryMember.signIn();
        // The copy goes into a new map, and its id is removed, so the store assigns a fresh id and
        // interview 1 itself stays unchanged.
        Map<String, Object> invitation = new HashMap<>(StubServer.shared().store.find("interviews", "id", "1"));
        invitation.remove("id");
        invitation.put("status", "invited");
        invitation = StubServer.shared().store.insert("interviews", invitation);

        InterviewDetailActivity screen = open(invitation.get("id"));
        Button accept = screen.findViewById(ViewIds.acceptInterviewBtn);
        // For an invitation, the accept button shows the accept label and is enabled.
        assertEquals(screen.getString(R.string.onlineInquiryChatInterviewAcceptInterview), accept.getText().toString());
        assertTrue(accept.isEnabled());
        accept.performClick();
        InquiryMember.await(screen::isFinishing);
        // Accepting sets the stored status to "2", and the screen finishes.
        assertEquals("2", invitation.get("status"));

        InterviewDetailActivity accepted = open(invitation.get("id"));
        Button cancel = accepted.findViewById(ViewIds.rejectInterviewBtn);
        // Once the interview is accepted, the reject button shows the cancel label instead.
        assertEquals(accepted.getString(R.string.onlineInquiryChatInterviewCancelInterview), cancel.getText().toString());
        cancel.performClick();
        InquiryMember.await(accepted::isFinishing);
        // Cancelling sets the stored status to "4".
        assertEquals("4", invitation.get("status"));

        InterviewDetailActivity cancelled = open(invitation.get("id"));
        // The close icon finishes the screen at once, so no await is needed.
        touch(cancelled.findViewById(ViewIds.cancelIcon));
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void aCancellationsReasonShowsUnderItsHeading() throws Exception {
        InquiryMember.signIn();
        // The same copying as above, but stored with status "4" and a reason.
        Map<String, Object> cancelled = new HashMap<>(StubServer.shared().store.find("interviews", "id", "1"));
        cancelled.remove("id");
        cancelled.put("status", "4");
        cancelled.put("reason", "臨時有事，無法前往");
        cancelled = StubServer.shared().store.insert("interviews", cancelled);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterviewDetailActivity.class).putExtra("INTERVIEW_ID", String.valueOf(cancelled.get("id")));
        InterviewDetailActivity screen = Robolectric.buildActivity(InterviewDetailActivity.class, intent).setup().get();
        TextView reason = screen.findViewById(ViewIds.resonText);
        // This test waits on the reason text instead of calling open(), and only then checks the
        // heading above it.
        InquiryMember.await(() -> reason.getText().length() > 0);
        assertEquals("取消原因", ((TextView) screen.findViewById(ViewIds.resonTitleText)).getText().toString());
    }
}
