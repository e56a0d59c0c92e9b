/*
 * Tests the student-competition list and its edit page for resume 1. openList waits until the view
 * model's getUiState value is explicitly false; openNewEntry taps the action button and builds the
 * edit page from the intent that tap started. The first test fills in the competition, school and
 * placing, picks one date, and saves. The list, given RESULT_OK, must gain a row showing the name
 * and "2020-05". The second test saves without a date and expects the date field's error with the
 * page still open.
 */
package tw.com.ixralor.view.resumeBear.resumeStudentCompetitionHome;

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
import tw.com.ixralor.view.resumeBear.resumeStudentCompetitionEdit.ResumeStudentCompetitionEditActivity;

/** The resume's competition entries: one added on the edit page shows in the list; one without a date is refused on the date field. */
@RunWith(RobolectricTestRunner.class)
public class ResumeStudentCompetitionHomeActivityTest {
    @Before
    public void signIn() throws Exception {
        // Each test runs as the signed-in member.
        InquiryMember.signIn();
    }

    /**
     * Finds an exact text match anywhere in the view tree, checking a TextView first and then each
     * child of a ViewGroup in order.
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

    private static ResumeStudentCompetitionHomeActivity openList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeStudentCompetitionHomeActivity.class).putExtra("resumeId", "1");
        ResumeStudentCompetitionHomeActivity home = Robolectric.buildActivity(ResumeStudentCompetitionHomeActivity.class, intent).setup().get();
        // Boolean.FALSE.equals stays false while the value is null, so the wait lasts until the
        // state is explicitly false.
        InquiryMember.await(() -> Boolean.FALSE.equals(home.getViewModel().getUiState().getValue()));
        return home;
    }

    private static ResumeStudentCompetitionEditActivity openNewEntry(ResumeStudentCompetitionHomeActivity home) {
        home.findViewById(R.id.btnAction).performClick();
        // Idles the main looper after the tap so any work it posts runs before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(ResumeStudentCompetitionEditActivity.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(ResumeStudentCompetitionEditActivity.class, edit).setup().get();
    }

    @Test
    public void anEntryAddedOnTheEditPageShowsInTheList() throws Exception {
        ResumeStudentCompetitionHomeActivity home = openList();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Rows before adding, so the check below expects exactly one more.
        int before = list.getAdapter().getItemCount();

        ResumeStudentCompetitionEditActivity edit = openNewEntry(home);
        // A new entry hides editOnlyButton.
        assertEquals(View.GONE, edit.findViewById(R.id.editOnlyButton).getVisibility());
        // The edit page's binding field is named binfing; firstEditor holds the competition name
        // checked in the list later.
        edit.binfing.firstEditor.setValue("全國程式競賽");
        edit.binfing.secondEditor.setValue("台北大學");
        edit.binfing.requiredSelector.setValue("第一名");
        edit.binfing.optionSelector.findViewById(R.id.tvCustomText).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so month 4 is May; with day 1 the list shows "2020-05".
        picker.updateDate(2020, 4, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the picker's listener has set the date before save is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.btnSave).performClick();
        InquiryMember.await(edit::isFinishing);
        assertTrue(edit.isFinishing());

        // Answers the list's for-result start with RESULT_OK and no data, after which the list
        // must reload with the new row.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        InquiryMember.await(() -> list.getAdapter().getItemCount() == before + 1);
        assertEquals(before + 1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // A tall layout binds the rows so their texts can be searched.
        list.layout(0, 0, 1000, 4000);
        assertTrue(shows(list, "全國程式競賽"));
        assertTrue(shows(list, "2020-05"));
    }

    @Test
    public void anEntryWithoutADateIsRefusedOnTheDateField() throws Exception {
        ResumeStudentCompetitionEditActivity edit = openNewEntry(openList());
        edit.binfing.firstEditor.setValue("校際辯論賽");
        edit.binfing.secondEditor.setValue("台北大學");
        edit.findViewById(R.id.btnSave).performClick();
        // The date error is set on the field's TextView, so it is read back with getError.
        TextView date = edit.binfing.optionSelector.findViewById(R.id.tvCustomText);
        InquiryMember.await(() -> date.getError() != null);
        // getError returns a CharSequence, so it is turned into a String before comparing.
        assertEquals("請選擇競賽日期", String.valueOf(date.getError()));
        // A refused save leaves the edit page open.
        assertFalse(edit.isFinishing());
    }
}
