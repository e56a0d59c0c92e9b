/*
 * Tests the student-club list and its edit page for resume 1. openToAdd builds the list with
 * goToEditPage set, so the list starts the edit page itself; editPageOf builds that edit page from
 * the started intent. The first test fills in school, club name, title and a period, saves, and
 * passes the edit page's result intent back to the list. The list must then show the club and its
 * period and stay open. The second test leaves the club name empty; it expects the field's error
 * and expects the page to stay open.
 */
package tw.com.ixralor.view.resumeBear.resumeStudentCommunityHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.inquiry.InquiryMember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeBear.resumeStudentCommunityEdit.ResumeStudentCommunityEditActivity;

/** The resume's club entries: the list opened to add one goes to the edit page, and the saved entry shows in the list; a club without its name is refused on that field. */
@RunWith(RobolectricTestRunner.class)
public class ResumeStudentCommunityHomeActivityTest {
    @Before
    public void signIn() throws Exception {
        // Signs in before each test so the pages can load and save the resume.
        InquiryMember.signIn();
    }

    /**
     * Depth-first search for a TextView whose text matches exactly; returns true at the first
     * match, false if no view in the tree shows the text.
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

    /**
     * Sets a 1-based month on the newest date dialog (month - 1 for the picker's 0-based index,
     * day 1), confirms it, and idles. For example, pickMonth(2018, 9) gives September 2018, and
     * the second call sets the end month.
     */
    private static void pickMonth(int year, int month) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ResumeStudentCommunityHomeActivity openToAdd() {
        // goToEditPage makes the list open the edit page during setup, so no add button is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeStudentCommunityHomeActivity.class)
                .putExtra("resumeId", "1").putExtra("goToEditPage", true);
        return Robolectric.buildActivity(ResumeStudentCommunityHomeActivity.class, intent).setup().get();
    }

    private static ResumeStudentCommunityEditActivity editPageOf(ResumeStudentCommunityHomeActivity home) {
        // Reads the edit page the list started and checks it is the club edit activity before
        // building it.
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(ResumeStudentCommunityEditActivity.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(ResumeStudentCommunityEditActivity.class, edit).setup().get();
    }

    @Test
    public void aClubAddedOnTheEditPageShowsInTheList() throws Exception {
        ResumeStudentCommunityHomeActivity home = openToAdd();
        ResumeStudentCommunityEditActivity edit = editPageOf(home);
        // A new club has no delete button.
        assertEquals(View.GONE, edit.findViewById(R.id.deleteButton).getVisibility());
        // contentEditor takes the school and editor takes the club name; leaving editor empty is
        // what triggers the name error in the second test.
        edit.binding.contentEditor.setValue("台北大學");
        edit.binding.editor.setValue("吉他社");
        edit.binding.contentTitleView.setValue("社長");
        edit.binding.titleView.findViewById(R.id.tvCustomText).performClick();
        pickMonth(2018, 9);
        pickMonth(2019, 6);
        edit.findViewById(R.id.saveButton).performClick();
        InquiryMember.await(edit::isFinishing);
        assertTrue(edit.isFinishing());

        // Unlike the other list tests, this one hands back the edit page's own result intent as
        // the data.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The test took no count before adding, so it only waits for the list to have any row.
        InquiryMember.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // Lays the list out tall enough that its rows are bound before their texts are searched.
        list.layout(0, 0, 1000, 4000);
        assertTrue(shows(list, "吉他社"));
        assertTrue(shows(list, "2018-09~2019-06"));
        // Receiving the result must leave the list open.
        assertFalse(home.isFinishing());
    }

    @Test
    public void aClubWithoutItsNameIsRefusedOnThatField() throws Exception {
        ResumeStudentCommunityEditActivity edit = editPageOf(openToAdd());
        edit.binding.contentEditor.setValue("台北大學");
        edit.binding.titleView.findViewById(R.id.tvCustomText).performClick();
        pickMonth(2020, 9);
        pickMonth(2021, 6);
        edit.findViewById(R.id.saveButton).performClick();
        // The name error appears asynchronously, so the test waits for it.
        InquiryMember.await(() -> shows(edit.binding.getRoot(), "請輸入社團名稱"));
        assertTrue(shows(edit.binding.getRoot(), "請輸入社團名稱"));
        assertFalse(edit.isFinishing());
    }
}
