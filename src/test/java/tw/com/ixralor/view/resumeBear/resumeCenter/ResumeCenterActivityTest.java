/*
 * Drives the resume centre and its neighbours against the shared stub server. The grid loads the
 * member's resumes, and a tapped card starts the edit home for that resume. The add button starts
 * the add page for a result, and its OK return must reload the grid with the new name. The preview
 * page must load a URL for the resume. Each test signs in first, and list checks wait on the
 * adapter count because loading is asynchronous.
 */
package tw.com.ixralor.view.resumeBear.resumeCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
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
import tw.com.ixralor.utils.customView.CustomEditor;

/** The resume centre lists the member's resumes from the stub server; a card opens its editor; the preview loads the resume's page. */
@RunWith(RobolectricTestRunner.class)
public class ResumeCenterActivityTest {
    /**
     * Touches the shared stub server once before any test in the class runs.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    /**
     * Same polling wait as the other tests: up to 100 rounds of a 50 ms sleep plus a main looper
     * idle, then a final assertion.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheResumesAndOpensOne() throws Exception {
        InquiryMember.signIn();
        // The centre reads the signed-in member's id from the account file, as the login screen leaves it.
        RuntimeEnvironment.getApplication().getSharedPreferences("accountDataSource", 0).edit().putString("mId", "1001").commit();
        ResumeCenterActivity activity = Robolectric.buildActivity(ResumeCenterActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        // Children only exist after measure and layout; card 0 is the first resume, expected to
        // carry id 1.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertTrue(grid.getChildAt(0).performClick());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("tw.com.ixralor.view.resumeBear.resumeEditHome.ResumeEditHomeActivity", next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("resumeId"));
    }

    @Test
    public void addsANamedResumeAndListsItOnReturn() throws Exception {
        InquiryMember.signIn();
        RuntimeEnvironment.getApplication().getSharedPreferences("accountDataSource", 0).edit().putString("mId", "1001").commit();
        ResumeCenterActivity centre = Robolectric.buildActivity(ResumeCenterActivity.class).setup().get();
        RecyclerView grid = centre.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        // Counting before adding lets the check below expect exactly one more card, whatever the
        // stub data holds.
        int before = grid.getAdapter().getItemCount();
        assertTrue(centre.findViewById(R.id.btnAddResume).performClick());
        Intent add = shadowOf(centre).getNextStartedActivityForResult().intent;
        assertEquals(ResumeAddNewActivity.class.getName(), add.getComponent().getClassName());

        // The add page is built from the very intent the centre started, so it sees the same
        // extras.
        ResumeAddNewActivity page = Robolectric.buildActivity(ResumeAddNewActivity.class, add).setup().get();
        ((CustomEditor) page.findViewById(R.id.editTemplateTitle)).setValue("設計職履歷");
        assertTrue(page.findViewById(R.id.constraintDone).performClick());
        waitFor(page::isFinishing);
        // Hands RESULT_OK back under the same intent, as the framework would when the add page
        // closes; the grid must then grow by one.
        shadowOf(centre).receiveResult(add, Activity.RESULT_OK, null);
        waitFor(() -> grid.getAdapter().getItemCount() == before + 1);
        grid.measure(0, 0);
        // The height is large so that the new card is laid out too; with before = 3 the new card
        // is child 3, the one after the three old ones.
        grid.layout(0, 0, 1080, 9000);
        TextView last = grid.getChildAt(before).findViewById(R.id.textResumeCenterName);
        assertEquals("設計職履歷", last.getText().toString());
    }

    @Test
    public void previewLoadsTheResumePage() throws Exception {
        InquiryMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumePreviewActivity.class).putExtra("resumeId", "1");
        ResumePreviewActivity activity = Robolectric.buildActivity(ResumePreviewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webViewPreview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The URL is the assertion message, so a failure shows what was loaded.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("key=rk1"));
    }
}
