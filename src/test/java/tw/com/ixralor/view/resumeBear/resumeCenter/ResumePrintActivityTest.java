/*
 * Opens the print page for a resume with type ibon, picks a store button, waits past the print
 * button's one-second guard and taps print. A resume of the member's yields a dialog with a
 * pick-up code and a deadline, while resume 999 yields a toast and no dialog.
 */
package tw.com.ixralor.view.resumeBear.resumeCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.inquiry.InquiryMember;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tw.com.ixralor.R;

/** The print screen sends the resume to the picked store's kiosk (getCloudPrint) and shows the pick-up code the stub server gives, or its refusal. */
@RunWith(RobolectricTestRunner.class)
public class ResumePrintActivityTest {
    @Test
    public void printsTheResumeAtThePickedStore() throws Exception {
        InquiryMember.signIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ResumePrintActivity.class).putExtra("resumeId", "1").putExtra("type", "ibon");
        ResumePrintActivity page = Robolectric.buildActivity(ResumePrintActivity.class, start).setup().get();
        // Print stays disabled until a store is picked.
        assertFalse(page.findViewById(R.id.buttonFollowRule).isEnabled());

        assertTrue(page.findViewById(R.id.btnFamilypoint).performClick());
        // Picking this store swaps the instructions to its kiosk's text.
        assertTrue(((TextView) page.findViewById(R.id.ibonPrintText)).getText().toString().contains("FamiPort"));
        // The print button takes a click a second after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.findViewById(R.id.buttonFollowRule).performClick());
        // The print reply arrives asynchronously, so the test waits until a dialog has been shown.
        InquiryMember.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(shown);
        String text = ((TextView) shown.findViewById(android.R.id.message)).getText().toString();
        // (?s) lets the dot match line breaks; the code must be 2 followed by seven digits, eight
        // in all, then a newline and a yyyy-mm-dd deadline.
        assertTrue(text, text.matches("(?s)取件編號：2\\d{7}\\n列印期限：\\d{4}-\\d\\d-\\d\\d"));
    }

    @Test
    public void aResumeNotTheMembersIsRefused() throws Exception {
        InquiryMember.signIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ResumePrintActivity.class).putExtra("resumeId", "999").putExtra("type", "ibon");
        ResumePrintActivity page = Robolectric.buildActivity(ResumePrintActivity.class, start).setup().get();
        // Here the ibon store is picked instead.
        assertTrue(page.findViewById(R.id.btnIbon).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.findViewById(R.id.buttonFollowRule).performClick());
        InquiryMember.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("找不到履歷", ShadowToast.getTextOfLatestToast());
        // Robolectric clears its latest-dialog record between tests, so null here means the
        // refusal raised no dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
