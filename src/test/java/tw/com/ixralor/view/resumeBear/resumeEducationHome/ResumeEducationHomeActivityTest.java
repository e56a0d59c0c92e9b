/*
 * Walks the education path from resume 1's edit home. Row 2 shows the school and opens the entry
 * list, where each entry shows its school and period. A tapped entry starts the edit page with the
 * resume id, entry id, entry count and no warning. The edit page loads the entry and saves a
 * changed school, which must show in the list after the OK return. On a new entry, saving shows a
 * school error that clears once a school is typed. Each test signs in first through the @Before
 * method.
 */
package tw.com.ixralor.view.resumeBear.resumeEducationHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.inquiry.InquiryMember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeBear.resumeEditHome.ResumeEditHomeActivity;
import tw.com.ixralor.view.resumeBear.resumeEducationEdit.EducationField;
import tw.com.ixralor.view.resumeBear.resumeEducationEdit.ResumeEducationEditActivity;

/** The edit home's education row opens the resume's education entries from the stub server; a tapped entry opens the edit page on that entry. */
@RunWith(RobolectricTestRunner.class)
public class ResumeEducationHomeActivityTest {
    @Before
    public void signIn() throws Exception {
        InquiryMember.signIn();
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the given one. A
     * ViewGroup is searched through all its children, and anything else without a match gives
     * false. Only views already created count, so callers lay lists out first.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void listsTheEntriesAndOpensATappedOne() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ResumeEditHomeActivity.class).putExtra("resumeId", "1");
        ResumeEditHomeActivity editHome = Robolectric.buildActivity(ResumeEditHomeActivity.class, start).setup().get();
        RecyclerView rows = editHome.findViewById(R.id.rs2Rv);
        // Rows load asynchronously, so the test waits until the adapter has any.
        InquiryMember.await(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        // Laying out creates the child views that getChildAt and shows look at; position 2 is the
        // education row.
        rows.layout(0, 0, 1000, 4000);
        assertTrue(shows(rows.getChildAt(2), "國立臺北大學"));
        assertTrue(rows.getChildAt(2).performClick());
        Intent open = shadowOf(editHome).getNextStartedActivityForResult().intent;
        assertEquals(ResumeEducationHomeActivity.class.getName(), open.getComponent().getClassName());

        ResumeEducationHomeActivity home = Robolectric.buildActivity(ResumeEducationHomeActivity.class, open).setup().get();
        RecyclerView list = home.findViewById(R.id.educationList);
        InquiryMember.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertTrue(shows(list, "國立臺北大學"));
        // The period shows as start~end, then a full-width bar, then the status.
        assertTrue(shows(list, "2016-09~2020-06｜畢業"));

        assertTrue(list.getChildAt(0).performClick());
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("tw.com.ixralor.view.resumeBear.resumeEducationEdit.ResumeEducationEditActivity", edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("resumeId"));
        assertEquals("1", edit.getStringExtra("educationId"));
        // The entry count must equal the list's, and the default of -1 makes a missing extra fail.
        assertEquals(list.getAdapter().getItemCount(), edit.getIntExtra("educationTotalAmount", -1));
        // The default of true makes a missing extra fail, so the page must send false.
        assertFalse(edit.getBooleanExtra("haveWarning", true));
    }
    @Test
    @SuppressWarnings("unchecked")
    public void theEditPageShowsAnEntryAndSavesIt() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ResumeEducationHomeActivity.class).putExtra("resumeId", "1");
        ResumeEducationHomeActivity home = Robolectric.buildActivity(ResumeEducationHomeActivity.class, start).setup().get();
        RecyclerView list = home.findViewById(R.id.educationList);
        InquiryMember.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertTrue(list.getChildAt(0).performClick());
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;

        // Built from the started intent, so it opens on entry 1 of resume 1.
        ResumeEducationEditActivity page = Robolectric.buildActivity(ResumeEducationEditActivity.class, edit).setup().get();
        EditText school = ((EducationField) page.findViewById(R.id.requiredInput)).getTextInput();
        // The entry's fields fill in after a load, so the test waits for the school before typing
        // over it.
        InquiryMember.await(() -> school.getText().toString().equals("國立臺北大學"));
        assertEquals("國立臺北大學", school.getText().toString());
        // The required field shows its label as well.
        assertTrue(shows(page.findViewById(R.id.requiredInput), "學校名稱"));
        school.setText("國立政治大學");
        // layoutRight is the save, and the page finishes once the save is done.
        assertTrue(page.findViewById(R.id.layoutRight).performClick());
        InquiryMember.await(page::isFinishing);
        assertTrue(page.isFinishing());

        // Returning OK must make the list reload, so the wait below lasts until the new school
        // appears.
        shadowOf(home).receiveResult(edit, android.app.Activity.RESULT_OK, null);
        InquiryMember.await(() -> shows(list, "國立政治大學"));
        assertTrue(shows(list, "國立政治大學"));
        // The shared server's entry gets its school back, as the list test reads it.
        ((java.util.Map<String, Object>) ((java.util.List<?>) StubServer.shared().store.find("resumes", "id", "1").get("educations")).get(0)).put("school", "國立臺北大學");
    }

    @Test
    public void aSchoolErrorClearsOnceTheSchoolIsTyped() throws Exception {
        // No educationId extra is passed, so the page opens an empty entry.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), ResumeEducationEditActivity.class).putExtra("resumeId", "1");
        ResumeEducationEditActivity page = Robolectric.buildActivity(ResumeEducationEditActivity.class, add).setup().get();
        EducationField school = page.findViewById(R.id.requiredInput);
        // Child 3 of the school field is its error text.
        TextView error = (TextView) school.getChildAt(3);
        // Saving with the school empty must put a message in the error text.
        assertTrue(page.findViewById(R.id.layoutRight).performClick());
        InquiryMember.await(() -> error.getText().length() > 0);
        assertFalse(error.getText().toString().isEmpty());

        school.getTextInput().setText("國立政治大學");
        // There is no wait here: typing must clear the error at once, on the text change itself.
        assertEquals("", error.getText().toString());
    }
}
