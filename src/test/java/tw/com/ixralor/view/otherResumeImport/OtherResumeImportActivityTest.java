/*
 * Walks through one resume import from another site. The member signs in, the activity opens, the
 * upload path is chosen, and the file button launches a document picker. The test answers that
 * picker with a temp text file it writes itself. It then waits for the result text, checks that
 * three labelled fields were counted, and checks that the done button finishes the activity. Each
 * step waits for a view to appear or become enabled, because each page shows up only after earlier
 * work completes.
 */
package tw.com.ixralor.view.otherResumeImport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import app.inquiry.InquiryMember;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import tw.com.ixralor.R;

/**
 * Importing a resume from another site against the stub server: the file picked on the upload page is
 * read into the resume, and the result page (opened by the push socket) tells what was taken.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherResumeImportActivityTest {
    @Test
    public void importsTheLabelledLinesOfTheUploadedFile() throws Exception {
        InquiryMember.signIn();
        OtherResumeImportActivity activity = Robolectric.buildActivity(OtherResumeImportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherResumeImportActivity.class)).setup().get();
        // The upload button can exist before it is enabled, so the test waits for both before
        // clicking.
        InquiryMember.await(() -> activity.findViewById(R.id.btnImportByUpload) != null && activity.findViewById(R.id.btnImportByUpload).isEnabled());
        activity.findViewById(R.id.btnImportByUpload).performClick();
        InquiryMember.await(() -> activity.findViewById(R.id.btnImportFile) != null);
        activity.findViewById(R.id.btnImportFile).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picker intent is captured, not run. Its action shows that a system document picker
        // was requested.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());

        File resume = File.createTempFile("resume", ".txt");
        // The file has four lines: a heading with no colon, then three lines of the form
        // label：value using the full-width colon. The expected result names only the three
        // labelled lines.
        Files.write(resume.toPath(), "王小明的履歷\n學校：國立台北大學\n科系：資訊工程\n專長：Java、Kotlin\n".getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(resume)));

        InquiryMember.await(() -> activity.findViewById(R.id.tvImportResultContent) != null
                && ((TextView) activity.findViewById(R.id.tvImportResultContent)).getText().length() > 0);
        String result = ((TextView) activity.findViewById(R.id.tvImportResultContent)).getText().toString();
        // The actual text is used as the assertion message, so a failure shows what was imported.
        assertTrue(result, result.contains("匯入 3 個欄位：學校、科系、專長"));

        activity.findViewById(R.id.btnImportResultDone).performClick();
        // Finishing can follow after more work, so the test polls for it before asserting.
        InquiryMember.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
