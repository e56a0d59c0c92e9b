/*
 * Tests the student-leadership list and its edit page for resume 1. openList builds the list and
 * waits until loading is explicitly false; openEditPage taps add and builds the edit activity from
 * the intent the list started. The first test fills in an entry, saves it, and returns RESULT_OK
 * to the list, which must then show one more row with the content and the period. The second test
 * leaves the school empty and picks an end month earlier than the start. The page must show both
 * errors and stay open.
 */
package tw.com.ixralor.view.resumeBear.resumeStudentChiefHome;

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
import tw.com.ixralor.view.resumeBear.resumeStudentChiefEdit.ResumeStudentChiefEditActivity;

/** The resume's student leadership entries: one added on the edit page shows in the list; a required field left empty is refused. */
@RunWith(RobolectricTestRunner.class)
public class ResumeStudentChiefHomeActivityTest {
    @Before
    public void signIn() throws Exception {
        // Every test here talks to the server as the signed-in member.
        InquiryMember.signIn();
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the given text exactly,
     * returning on the first match; it serves both for list rows and for error labels.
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
     * The month argument is 1-based while DatePicker months are 0-based, so pickMonth(2019, 9)
     * sets index 8, September, with the day fixed at 1. It confirms the dialog and idles so the
     * period field's listener runs and the next picker, if any, is open.
     */
    private static void pickMonth(int year, int month) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ResumeStudentChiefEditActivity openEditPage(ResumeStudentChiefHomeActivity home) {
        home.findViewById(R.id.btnAdd).performClick();
        // Taking the intent from the started-activity queue also checks that add opened the edit
        // page and not another screen.
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(ResumeStudentChiefEditActivity.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(ResumeStudentChiefEditActivity.class, edit).setup().get();
    }

    private static ResumeStudentChiefHomeActivity openList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeStudentChiefHomeActivity.class).putExtra("resumeId", "1");
        ResumeStudentChiefHomeActivity home = Robolectric.buildActivity(ResumeStudentChiefHomeActivity.class, intent).setup().get();
        // Boolean.FALSE.equals is false while the value is still null, so the wait lasts until a
        // load has actually finished.
        InquiryMember.await(() -> Boolean.FALSE.equals(home.getViewModel().getLoading().getValue()));
        return home;
    }

    @Test
    public void anEntryAddedOnTheEditPageShowsInTheList() throws Exception {
        ResumeStudentChiefHomeActivity home = openList();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        int before = list.getAdapter().getItemCount();

        ResumeStudentChiefEditActivity edit = openEditPage(home);
        // A new entry has no delete button.
        assertEquals(View.GONE, edit.findViewById(R.id.btnDelete).getVisibility());
        edit.binding.ctpStudentChiefName.setValue("台北大學");
        edit.binding.ctpStudentChiefContent.setValue("班代");
        // Tapping the period text opens the first date picker; the two pickMonth calls then set
        // the start month and the end month in that order.
        edit.binding.ctpStudentChiefPeriod.findViewById(R.id.tvCustomText).performClick();
        pickMonth(2019, 9);
        pickMonth(2020, 6);
        // With name, content and both months set, saving is enabled.
        assertTrue(edit.findViewById(R.id.btnSave).isEnabled());
        edit.findViewById(R.id.btnSave).performClick();
        InquiryMember.await(edit::isFinishing);
        assertTrue(edit.isFinishing());

        // Answers the for-result start with RESULT_OK and no data, which makes the list load again
        // and gain the new row.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        InquiryMember.await(() -> list.getAdapter().getItemCount() == before + 1);
        assertEquals(before + 1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // A tall layout binds the rows so shows can find their texts.
        list.layout(0, 0, 1000, 4000);
        assertTrue(shows(list, "班代"));
        // The period is shown as start and end months joined by "~", formed here from the picks
        // 2019/9 and 2020/6.
        assertTrue(shows(list, "2019-09~2020-06"));
    }

    @Test
    public void aSaveWithoutTheSchoolIsRefusedOnThatField() throws Exception {
        ResumeStudentChiefEditActivity edit = openEditPage(openList());
        edit.binding.ctpStudentChiefContent.setValue("社長");
        edit.binding.ctpStudentChiefPeriod.findViewById(R.id.tvCustomText).performClick();
        pickMonth(2021, 2);
        // The end month (January) comes before the start month (February), which gives the second
        // error checked below.
        pickMonth(2021, 1);
        edit.findViewById(R.id.btnSave).performClick();
        // Validation errors appear asynchronously, so the test waits for the school error before
        // checking it.
        InquiryMember.await(() -> shows(edit.binding.getRoot(), "請輸入就讀學校"));
        assertTrue(shows(edit.binding.getRoot(), "請輸入就讀學校"));
        assertTrue(shows(edit.binding.getRoot(), "結束時間不可早於開始時間"));
        assertFalse(edit.isFinishing());
    }
}
