/*
 * Opens the reply activity for a mail id with a signed-in member and waits until its pickDialog
 * field is set, which the test takes as the samples having loaded. It then types a reply and taps
 * send. For mail "1" the screen must finish, and the letter's reply list, read again through the
 * notification repository, must end with the typed text. For mail "999" the view model's send
 * result must come back false and the screen must stay open.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.ids.ViewIds;
import app.notification.remote.NotificationRepository;

import stubserver.StubServer;

import tw.com.ixralor.model.data.requestParameter.MailData;
import tw.com.ixralor.model.data.responseData.MailReplyRecord;
import tw.com.ixralor.view.notification.activity.mailReply.MailReplyActivity;

/** The reply screen: the reply samples load, a typed reply is sent and joins the letter's thread. */
@RunWith(RobolectricTestRunner.class)
public class MailReplyScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    @Test
    public void typedReplyIsSentAndTheScreenCloses() throws Exception {
        SignedInMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MailReplyActivity.class).putExtra("MAIL_ID", "1");
        MailReplyActivity activity = Robolectric.buildActivity(MailReplyActivity.class, intent).setup().get();
        SignedInMember.await(() -> activity.pickDialog != null);
        // The wait can end without the picker, so this assertion names what was missing.
        assertNotNull("the reply samples' picker", activity.pickDialog);

        ((EditText) activity.findViewById(ViewIds.replyContentText)).setText("下週一上午可以面試");
        activity.findViewById(ViewIds.sendLabel).performClick();
        // Finishing the screen is taken as the sign that the send completed.
        SignedInMember.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        ArrayList<MailReplyRecord> thread = NotificationRepository.Companion.defaultInstance
                .getMailRecord(new MailData("", "", "", "", "1")).blockingGet().body().getReplyRecords();
        // Only the last reply is checked, so the new reply must be appended at the end of the
        // thread.
        assertEquals("下週一上午可以面試", thread.get(thread.size() - 1).getContent());
    }

    @Test
    public void replyTheServerRefusesKeepsTheScreenOpen() throws Exception {
        SignedInMember.signIn();
        // A mail id for which the server refuses the reply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MailReplyActivity.class).putExtra("MAIL_ID", "999");
        MailReplyActivity activity = Robolectric.buildActivity(MailReplyActivity.class, intent).setup().get();
        SignedInMember.await(() -> activity.pickDialog != null);

        ((EditText) activity.findViewById(ViewIds.replyContentText)).setText("下週一上午可以面試");
        activity.findViewById(ViewIds.sendLabel).performClick();
        // The wait ends on any result, true or false, so the assertion below decides which one
        // came back.
        SignedInMember.await(() -> activity.getViewModel().sendResultLiveData.getValue() != null);

        assertFalse(activity.getViewModel().sendResultLiveData.getValue());
        // A refused reply must not close the screen.
        assertFalse(activity.isFinishing());
    }
}
