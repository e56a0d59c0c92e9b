/*
 * Opens the attachment list for resume 1 against the shared stub server and waits until exactly
 * one row is laid out. It checks that row's title, then taps it and reads the edit intent it
 * starts.
 */
package tw.com.ixralor.view.resumeBear.resumeAttachmentHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.inquiry.InquiryMember;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import tw.com.ixralor.R;

/** Lists the resume's attachments from the stub server and opens one in the edit page. */
@RunWith(RobolectricTestRunner.class)
public class ResumeAttachmentHomeActivityTest {
    /**
     * Starts the shared stub server once, before the tests in this class run.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times with a 50 ms sleep, about five seconds, idling the main looper
        // each round so posted results are handled. The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheAttachmentsAndOpensOne() throws Exception {
        InquiryMember.signIn();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeAttachmentHomeActivity.class).putExtra("resumeId", "1");
        ResumeAttachmentHomeActivity activity = Robolectric.buildActivity(ResumeAttachmentHomeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The test waits for exactly one row, not merely a non-empty list, so an extra attachment
        // in the store would make it time out.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("作品集", ((TextView) list.getChildAt(0).findViewById(R.id.tvAttachmentTitle)).getText().toString());

        list.getChildAt(0).performClick();
        // A row starts the edit page with a plain start, so the intent is read from the
        // started-activity queue, not the for-result one.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        // ATTACHMENT_EDIT_ACTIVITY is compared as a class name string against the started
        // component.
        assertEquals(ResumeAttachmentHomeActivity.ATTACHMENT_EDIT_ACTIVITY, edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("resumeId"));
        // The intent carries the resume id and the tapped attachment's file name.
        assertEquals("portfolio.pdf", edit.getStringExtra("fileName"));
    }
}
