/*
 * Walks ResumeEducation for entry 1 of resume 1 through each kind of row it has: a text input, a
 * dialog option, a department chosen on SearchIndustryActivity and a date from a DatePickerDialog.
 * Each edit is asserted on screen first. The save is then checked by the result code and by
 * reading the entry back through ResumePageMember.call. Rows are found by position in
 * resumeEducationList, so these indexes fix the row order the page must build.
 */
package tw.com.ixralor.view.resumeCenter.Page.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.view.resumeCenter.Page.ResumePageMember.waitFor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.Condition.SearchIndustryActivity;
import tw.com.ixralor.view.resumeCenter.Page.ResumePageMember;

/** The older resume centre's education page: an entry read, edited (option, department, period) and saved, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ResumeEducationTest {
    /**
     * Null until that row is bound; row layouts are reached by child index, so their child order
     * matters.
     */
    private static ViewGroup row(ResumeEducation activity, int position) {
        return (ViewGroup) ((RecyclerView) activity.findViewById(R.id.resumeEducationList)).getChildAt(position);
    }

    @Test
    public void anEducationIsEditedAndSaved() throws Exception {
        ResumePageMember.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeEducation.class)
                .putExtra("resumeId", "1").putExtra("editApi", "getResumeEduView:1").putExtra("title", "學歷");
        ResumeEducation activity = Robolectric.buildActivity(ResumeEducation.class, intent).setup().get();
        // Row 5 is the highest index waited for, so rows 0 to 4 used below are bound too.
        waitFor(() -> row(activity, 5) != null);
        // Row 0 first holds the school the server keeps, which shows the load happened before the
        // field is replaced.
        assertEquals("國立臺北大學", ((EditText) row(activity, 0).getChildAt(2)).getText().toString());
        ((EditText) row(activity, 0).getChildAt(2)).setText("國立清華大學");

        row(activity, 1).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("education_level");
        ((AlertDialog) options.getDialog()).getListView().performItemClick(null, 3, 3);
        // Option index 3 of the level list shows as 碩士.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("碩士", ((TextView) row(activity, 1).getChildAt(1)).getText().toString());

        // The department row starts SearchIndustryActivity instead of opening a dialog; that
        // screen is built from the started intent, and its first entry is picked once its list has
        // rows.
        row(activity, 2).getChildAt(1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchIndustryActivity.class.getName(), picker.getComponent().getClassName());
        SearchIndustryActivity search = Robolectric.buildActivity(SearchIndustryActivity.class, picker).setup().get();
        RecyclerView entries = search.findViewById(R.id.ListContent);
        waitFor(() -> entries.getChildCount() > 0);
        ((CheckedTextView) entries.getChildAt(0)).performClick();
        search.findViewById(R.id.saveSearchData).performClick();
        // The picker's result is handed back by hand, and the looper is idled so the department
        // row shows 企管.
        shadowOf(activity).receiveResult(picker, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("企管", ((TextView) row(activity, 2).getChildAt(1)).getText().toString());

        row(activity, 4).getChildAt(1).performClick();
        // The date row opens a platform DatePickerDialog, taken as the latest dialog Robolectric
        // recorded.
        DatePickerDialog period = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 5 is June: the row shows 2022/06, and
        // the saved data is expected to hold 2022-06.
        period.updateDate(2022, 5, 1);
        period.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2022/06", ((TextView) row(activity, 4).getChildAt(1)).getText().toString());

        activity.findViewById(R.id.educationSave).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String saved = ResumePageMember.call("getResumeEduView", "diff_param", "1");
        // Every one of these strings must appear in the server's reply; the saved period uses a
        // dash where the row shows a slash.
        for (String kept : new String[]{"國立清華大學", "碩士", "企管", "B01", "2022-06"}) {
            assertTrue(saved, saved.contains(kept));
        }
    }
}
