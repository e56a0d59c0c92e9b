/*
 * Tests the attachment edit page against the shared stub server, reaching into its store for
 * resume 1's attachment list. The upload test clears any earlier attachment titled 我的作品 and opens
 * the page from the list's add button. It picks a file through the sheet's second item and a
 * document picker that it answers with a file it writes, types the name and saves. It then finds
 * the stored entry in the same list. The refusal test opens the page directly by class name and
 * shows two things: an empty file is rejected with a toast, and saving with no file keeps the page
 * open.
 */
package tw.com.ixralor.view.resumeBear.resumeAttachmentEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.inquiry.InquiryMember;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeBear.resumeAttachmentHome.ResumeAttachmentHomeActivity;

/** The attachment list's add button opens the page; a picked file is uploaded under the typed name; an empty file is refused. */
@RunWith(RobolectricTestRunner.class)
public class ResumeAttachmentEditActivityTest {
    /**
     * Waits through InquiryMember.await and then asserts, so a condition that is still false after
     * the wait fails the test at this point.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        InquiryMember.await(done);
        assertTrue(done.getAsBoolean());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void uploadsAPickedFileUnderItsName() throws Exception {
        InquiryMember.signIn();
        // The files list is read again after saving, so the test relies on this being the very
        // list the server adds new entries to.
        List<Object> files = (List<Object>) StubServer.shared().store.find("resumes", "id", "1").get("attachments");
        // Removing earlier entries with the same title keeps the final lookup from matching one
        // left behind by an earlier run.
        files.removeIf(f -> "我的作品".equals(((Map<?, ?>) f).get("title")));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeAttachmentHomeActivity.class).putExtra("resumeId", "1");
        ResumeAttachmentHomeActivity list = Robolectric.buildActivity(ResumeAttachmentHomeActivity.class, open).setup().get();
        assertTrue(list.findViewById(R.id.addButton).performClick());
        // The add button starts the edit page for a result, and that intent is used to build the
        // page.
        Intent editIntent = shadowOf(list).getNextStartedActivityForResult().intent;

        ResumeAttachmentEditActivity edit = Robolectric.buildActivity(ResumeAttachmentEditActivity.class, editIntent).setup().get();
        assertTrue(edit.findViewById(R.id.tvAttachmentFile).performClick());
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the sheet's second item, the one that leads to the document picker checked
        // below.
        sheet.getListView().performItemClick(null, 1, 1);

        // The document picker hands back a file.
        File picked = new File(edit.getFilesDir(), "works.pdf");
        Files.write(picked.toPath(), "%PDF-1.4 works".getBytes());
        Intent document = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, document.getAction());
        shadowOf(edit).receiveResult(document, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The file label begins with the picked file's name. startsWith allows for any text that
        // follows the name.
        assertTrue(((TextView) edit.findViewById(R.id.tvAttachmentFile)).getText().toString().startsWith("works.pdf"));

        ((EditText) edit.findViewById(R.id.etAttachmentName)).setText("我的作品");
        assertTrue(edit.findViewById(R.id.topButton).performClick());
        waitFor(edit::isFinishing);
        // The page finishes with RESULT_OK only after the save completes, which is why it is
        // awaited.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // orElseThrow fails the test if no entry has the typed title. The entry keeps the typed
        // name as its title and the picked file's name as its name.
        Map<?, ?> saved = (Map<?, ?>) files.stream().filter(f -> "我的作品".equals(((Map<?, ?>) f).get("title"))).findFirst().orElseThrow();
        assertEquals("works.pdf", saved.get("name"));
    }

    @Test
    public void refusesAnEmptyFileAndSavesNothingWithoutOne() throws Exception {
        InquiryMember.signIn();
        // Opens the edit page by the class name the list page itself uses, without going through
        // the list.
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), ResumeAttachmentHomeActivity.ATTACHMENT_EDIT_ACTIVITY).putExtra("resumeId", "1");
        ResumeAttachmentEditActivity edit = Robolectric.buildActivity(ResumeAttachmentEditActivity.class, open).setup().get();
        assertTrue(edit.findViewById(R.id.tvAttachmentFile).performClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        File empty = new File(edit.getFilesDir(), "empty.pdf");
        // A zero-byte file is the empty case the page must refuse.
        Files.write(empty.toPath(), new byte[0]);
        Intent document = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(document, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(empty)));
        // The empty file is refused with a toast as soon as the picker's answer arrives.
        assertEquals("檔案沒有內容", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.etAttachmentName)).setText("空白");
        assertTrue(edit.findViewById(R.id.topButton).performClick());
        // Saving with a name but no accepted file shows the choose-a-file toast, and the page
        // stays open.
        assertEquals("請選擇檔案", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
