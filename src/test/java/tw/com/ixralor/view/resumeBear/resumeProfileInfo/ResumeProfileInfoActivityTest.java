/*
 * Opens the profile from resume 1's edit home and checks two paths. A changed address is saved,
 * returns OK and shows at the end of the profile row's summary. The personality tags field starts
 * the tags page for a result, and the pick from that page becomes the field's value. The waitFor,
 * row and summary helpers are public static so other edit home tests can reuse them, and row finds
 * rows by title rather than by position.
 */
package tw.com.ixralor.view.resumeBear.resumeProfileInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeBear.resumeEditHome.ResumeEditHomeActivity;
import tw.com.ixralor.view.resumeBear.resumeEditHome.ResumeEditHomeActivityTest;
import tw.com.ixralor.view.resumeBear.resumeProfileInfo.personalityTags.PersonalityTagsActivity;

/** The edit home opens the profile, which loads the member's details from the stub server; a changed address is saved and shows on the way back; the personality tags field opens the tags page and takes its picks. */
@RunWith(RobolectricTestRunner.class)
public class ResumeProfileInfoActivityTest {
    /**
     * Polls up to 100 times, with a 50 ms sleep then a main looper idle each round, so about 5 s
     * at most, and asserts the condition at the end.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The edit home's row of the given title. */
    public static View row(RecyclerView rows, String title) {
        // The list is laid out 4000 px tall so all rows have child views. Only created children
        // are searched, and a missing title fails with the title as the message.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.textEditHomeTitle)).getText().toString().equals(title)) return rows.getChildAt(i);
        }
        throw new AssertionError(title);
    }

    /**
     * Reads the summary of the row found by title, so it fails the same way when no row has that
     * title.
     */
    public static String summary(RecyclerView rows, String title) {
        return ((TextView) row(rows, title).findViewById(R.id.textEditHomeSummary)).getText().toString();
    }

    @Test
    public void editsAndSavesTheAddress() throws Exception {
        ResumeEditHomeActivity home = ResumeEditHomeActivityTest.openSignedIn();
        RecyclerView rows = home.findViewById(R.id.rs2Rv);
        assertTrue(row(rows, "個人資料").performClick());
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ResumeProfileInfoActivity.class.getName(), edit.getComponent().getClassName());

        ResumeProfileInfoActivity profile = Robolectric.buildActivity(ResumeProfileInfoActivity.class, edit).setup().get();
        EditText address = profile.binding.addressInput.findViewById(R.id.etCustomEditInput);
        // Waiting for the loaded e-mail means the address is typed into a form that is already
        // filled, not one the load fills afterwards.
        waitFor(() -> profile.binding.emailInput.getValue().equals("demo@example.com"));
        address.setText("大安區忠孝東路四段1號");
        // The edit has to leave save enabled.
        assertTrue(profile.binding.saveButton.isEnabled());
        assertTrue(profile.binding.saveButton.performClick());
        waitFor(profile::isFinishing);
        ShadowActivity shadow = shadowOf(profile);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());

        // Passes the profile's own result intent back, as the framework would.
        shadowOf(home).receiveResult(edit, Activity.RESULT_OK, shadow.getResultIntent());
        // The summary joins the fields with full-width bars, with the e-mail and then the address
        // at the end.
        waitFor(() -> summary(rows, "個人資料").endsWith("｜demo@example.com｜大安區忠孝東路四段1號"));
    }

    @Test
    public void thePersonalityTagsFieldOpensTheTagsPageAndTakesItsPicks() throws Exception {
        ResumeEditHomeActivity home = ResumeEditHomeActivityTest.openSignedIn();
        RecyclerView rows = home.findViewById(R.id.rs2Rv);
        assertTrue(row(rows, "個人資料").performClick());
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;

        ResumeProfileInfoActivity profile = Robolectric.buildActivity(ResumeProfileInfoActivity.class, edit).setup().get();
        waitFor(() -> profile.binding.emailInput.getValue().equals("demo@example.com"));
        // The tap goes to the field's text view, not the field itself.
        assertTrue(profile.binding.personalityTagsInput.findViewById(R.id.tvCustomText).performClick());
        Intent tags = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(PersonalityTagsActivity.class.getName(), tags.getComponent().getClassName());
        assertEquals("personality_tags", tags.getStringExtra("fieldName"));

        // The tags picked there come back to the field.
        tw.com.ixralor.model.services.JsonServiceTest.menu();
        // Kept so the test can show that the pick changes the value.
        String before = profile.binding.personalityTagsInput.getValue();
        PersonalityTagsActivity page = Robolectric.buildActivity(PersonalityTagsActivity.class, tags).setup().get();
        // Runs the queued main-thread work so the tags list has its child views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((RecyclerView) page.findViewById(R.id.rvPersonality)).getChildAt(1).performClick();
        page.findViewById(R.id.btnConfirm).performClick();
        // The page's code and intent go back to the profile as the framework would deliver them.
        shadowOf(profile).receiveResult(tags, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertNotEquals(before, profile.binding.personalityTagsInput.getValue());
        // The field must take the result's value extra exactly as it is.
        assertEquals(shadowOf(page).getResultIntent().getStringExtra("value"), profile.binding.personalityTagsInput.getValue());
    }
}
