/*
 * Opens resume 1's edit home as a signed-in member and drives its rows by position. Row 4 opens
 * the big input for the Chinese intro and row 5 for the English one, and each saved text must show
 * in its own row after the OK return. Row 1's return must raise the mission dialog just once.
 * Tests that change the shared stub server's data put it back at their end for the other test
 * classes, and openSignedIn is public so those classes can start from the same loaded page.
 */
package tw.com.ixralor.view.resumeBear.resumeEditHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeBear.utlis.BigInputActivity;

/** The edit home lists the resume's parts; the Chinese intro opens the big input, and the saved intro shows on the way back; the finished update mission shows once. */
@RunWith(RobolectricTestRunner.class)
public class ResumeEditHomeActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.shared();
    }

    /**
     * Up to 100 rounds of a 50 ms sleep and a main looper idle, then a final assertion of the
     * condition.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The signed-in member's resume 1 opened on its edit home, its parts listed. */
    public static ResumeEditHomeActivity openSignedIn() throws Exception {
        // Returns only once the rows have loaded, so callers can lay them out and tap them at
        // once.
        InquiryMember.signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ResumeEditHomeActivity.class).putExtra("resumeId", "1");
        ResumeEditHomeActivity home = Robolectric.buildActivity(ResumeEditHomeActivity.class, open).setup().get();
        RecyclerView rows = home.findViewById(R.id.rs2Rv);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        return home;
    }

    /**
     * Lays the list out 4000 px tall so every row has a child view, making child index equal row
     * position, then reads that row's summary. It is called inside waits, so each poll lays the
     * list out again after a reload.
     */
    private static String summary(RecyclerView rows, int position) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        return ((TextView) rows.getChildAt(position).findViewById(R.id.textEditHomeSummary)).getText().toString();
    }

    @Test
    public void editsAndSavesTheIntro() throws Exception {
        ResumeEditHomeActivity home = openSignedIn();
        RecyclerView rows = home.findViewById(R.id.rs2Rv);

        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        // Position 4 is the Chinese intro row; the tap must start the big input for a result.
        assertTrue(rows.getChildAt(4).performClick());
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(BigInputActivity.class.getName(), edit.getComponent().getClassName());

        BigInputActivity input = Robolectric.buildActivity(BigInputActivity.class, edit).setup().get();
        ((EditText) input.findViewById(R.id.etBigInputContent)).setText("擅長溝通，樂於學習新事物。");
        // layoutRight is the input page's save; the page finishing marks the save done.
        assertTrue(input.findViewById(R.id.layoutRight).performClick());
        waitFor(input::isFinishing);

        // The result carries no data, so the new summary can only come from the home's own reload.
        shadowOf(home).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> summary(rows, 4).equals("擅長溝通，樂於學習新事物。"));
    }
    @Test
    public void theEnglishIntroIsSavedApartFromTheChinese() throws Exception {
        ResumeEditHomeActivity home = openSignedIn();
        RecyclerView rows = home.findViewById(R.id.rs2Rv);
        // The Chinese summary is kept to check that saving the English intro leaves it untouched.
        String chinese = summary(rows, 4);
        assertTrue(rows.getChildAt(5).performClick());
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;

        BigInputActivity input = Robolectric.buildActivity(BigInputActivity.class, edit).setup().get();
        ((EditText) input.findViewById(R.id.etBigInputContent)).setText("I enjoy working with people.");
        assertTrue(input.findViewById(R.id.layoutRight).performClick());
        waitFor(input::isFinishing);

        shadowOf(home).receiveResult(edit, Activity.RESULT_OK, null);
        waitFor(() -> summary(rows, 5).equals("I enjoy working with people."));
        assertEquals(chinese, summary(rows, 4));
        // The shared server's resume gets its English intro back empty, as the bonus page's test reads it.
        ((java.util.Map<?, ?>) StubServer.shared().store.find("resumes", "id", "1").get("parts")).remove("english_intro");
    }

    /**
     * Counts every dialog shown so far in the test that is an AppCompat alert with the
     * mission-finished title. The shown list keeps closed dialogs too, so a second showing would
     * raise the count to 2.
     */
    private static long missionDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof androidx.appcompat.app.AlertDialog
                && ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString().equals("更新履歷任務完成")).count();
    }

    @Test
    public void theFinishedMissionShowsOnlyOnTheFirstReturn() throws Exception {
        ResumeEditHomeActivity home = openSignedIn();
        RecyclerView rows = home.findViewById(R.id.rs2Rv);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        assertTrue(rows.getChildAt(1).performClick());
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        // Even a cancelled return from the row's page must trigger the mission check.
        shadowOf(home).receiveResult(edit, Activity.RESULT_CANCELED, null);
        waitFor(() -> missionDialogs() == 1);

        assertTrue(rows.getChildAt(1).performClick());
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A second dialog would appear asynchronously, so this waits up to 20 rounds of 50 ms,
        // about 1 s, stopping early if the count moves past 1.
        for (int i = 0; i < 20 && missionDialogs() == 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, missionDialogs());
        // Removes member 1001's update_resume_mission_done entry from the shared store so later
        // tests find the mission unfinished.
        StubServer.shared().store.find("members", "m_id", "1001").remove("update_resume_mission_done");
    }
}
